// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What the client hands a renderer as it is made; the stand-in's renderers need nothing from it. */
    class Context {
    }
}
