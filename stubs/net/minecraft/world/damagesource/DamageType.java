// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.damagesource;

import com.google.gson.annotations.SerializedName;

public record DamageType(@SerializedName("message_id") String msgId, String scaling, float exhaustion) {
}
