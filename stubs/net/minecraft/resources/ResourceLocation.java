// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "path" is in the minecraft namespace; "namespace:path" is split at the colon. */
    public ResourceLocation(String id) {
        this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.substring(id.indexOf(':') + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
