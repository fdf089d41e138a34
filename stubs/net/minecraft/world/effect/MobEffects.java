// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    public static final MobEffect f_19604_ = new MobEffect(new ResourceLocation("nausea"));
}
