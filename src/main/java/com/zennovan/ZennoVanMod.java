/*
 * Wires the mod into Forge: construction attaches the entity-type and sound registers to the mod
 * event bus, and two mod-bus subscribers then give the balloon type its attributes and, on the
 * client only, its renderer.
 */
package com.zennovan;

import com.zennovan.client.renderer.ZennoVanRenderer;
import com.zennovan.entity.ZennoVanEntity;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("zennovan")
public class ZennoVanMod {
    public ZennoVanMod() {
        IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();
        // Both registers join the bus here, during construction, so their entries exist before the
        // handlers below call BALLOON_HEAD.get().
        ModEntities.ENTITY_TYPES.register(modEventBus);
        ModSounds.SOUND_EVENTS.register(modEventBus);
    }

    @Mod.EventBusSubscriber(modid = "zennovan", bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class ModEvents {
        @SubscribeEvent
        public static void onAttributeCreation(EntityAttributeCreationEvent event) {
            event.put(ModEntities.BALLOON_HEAD.get(), ZennoVanEntity.createAttributes().m_22265_());
        }
    }

    /**
     * value = Dist.CLIENT keeps this subscriber, and with it the renderer class, off a dedicated
     * server.
     */
    @Mod.EventBusSubscriber(modid = "zennovan", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientEvents {
        @SubscribeEvent
        public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
            event.registerEntityRenderer(ModEntities.BALLOON_HEAD.get(), ZennoVanRenderer::new);
        }
    }
}
