package com.zennovan.event;

import com.zennovan.entity.ZennoVanEntity;

import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zennovan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EntityHurtEvent {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity() instanceof ZennoVanEntity) {
            // Every hit on a ZennoVanEntity deals exactly 100, replacing the original amount
            // whether it was lower or higher.
            event.setAmount(100);
        }
    }
}
