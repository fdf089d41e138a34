// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item f_42680_ = new Item(new ResourceLocation("player_head"));
}
