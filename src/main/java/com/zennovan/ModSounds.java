/*
 * Registers two sound events, balloon_ambient and heartbeat, through a deferred register in the
 * "zennovan" namespace.
 */
package com.zennovan;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Uses the same "zennovan" namespace as ModEntities.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS =
            DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "zennovan");

    /**
     * Each registry name matches the path of the ResourceLocation given to its sound event, so the
     * event's id and its registry key agree; renaming one without the other splits them.
     */
    public static final RegistryObject<SoundEvent> BALLOON_AMBIENT = SOUND_EVENTS.register("balloon_ambient",
            () -> SoundEvent.m_262824_(new ResourceLocation("zennovan", "balloon_ambient")));
    public static final RegistryObject<SoundEvent> HEARTBEAT = SOUND_EVENTS.register("heartbeat",
            () -> SoundEvent.m_262824_(new ResourceLocation("zennovan", "heartbeat")));
}
