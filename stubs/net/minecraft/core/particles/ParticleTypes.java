// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.core.particles;

/** Three particle types, named here by their fields. */
public class ParticleTypes {
    public static final ParticleOptions f_123813_ = new ParticleOptions("f_123813_");
    public static final ParticleOptions f_123759_ = new ParticleOptions("f_123759_");
    public static final ParticleOptions f_123744_ = new ParticleOptions("f_123744_");
}
