// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** No overlay: u 0, v 10, packed as v << 16 | u. */
    public static final int f_118083_ = 10 << 16;
}
