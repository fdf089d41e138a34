// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.sounds;

public enum SoundSource {
    HOSTILE, NEUTRAL, PLAYERS
}
