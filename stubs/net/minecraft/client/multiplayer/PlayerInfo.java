// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client.multiplayer;

import net.minecraft.resources.ResourceLocation;

public record PlayerInfo(ResourceLocation skin) {
    public ResourceLocation m_105337_() {
        return skin;
    }
}
