/*
 * Places at most one ZennoVanEntity in a level when the server tick ends. Each pass skips any
 * level whose m_46472_() differs from Level.f_46428_. It acts only on every 40th tick and only
 * when the level holds no ZennoVanEntity yet. It then picks a random point 16 to 48 blocks around
 * the first eligible player and spawns the entity 5 to 12 blocks above the surface there.
 */
package com.zennovan.event;

import com.zennovan.ModEntities;
import com.zennovan.entity.ZennoVanEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "zennovan", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SpawnHandler {
    private static final int SPAWN_INTERVAL = 40;
    private static final int MAX_EXISTING = 1;
    private static final double MIN_DISTANCE = 16.0;
    private static final double MAX_DISTANCE = 48.0;
    private static final int MIN_HEIGHT_ABOVE = 5;
    private static final int MAX_HEIGHT_ABOVE = 12;

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // START and END both fire each server tick, so without this check the spawn logic would
        // run twice per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // Только верхний мир (overworld)
        for (ServerLevel level : event.getServer().m_129785_()) {
            if (level.m_46472_() != Level.f_46428_) continue;

            long time = level.m_46467_();
            // Only ticks where m_46467_() is a multiple of 40 go on; for example 80 passes and 81
            // is skipped.
            if (time % SPAWN_INTERVAL != 0) continue;

            // Проверяем, не спавнил ли уже
            int existing = 0;
            for (Entity entity : level.m_8583_()) {
                if (entity instanceof ZennoVanEntity) {
                    existing++;
                }
            }
            // With MAX_EXISTING at 1, any ZennoVanEntity already in the level blocks spawning
            // there.
            if (existing >= MAX_EXISTING) continue;

            // Берём первого выжившего игрока как цель слежки
            for (Player target : level.m_6907_()) {
                // Players for whom either m_5833_() or m_7500_() is true are never used as a spawn
                // centre.
                if (target.m_5833_() || target.m_7500_()) continue;

                // Генерируем позицию вокруг игрока (круг на расстоянии 16–48 блоков)
                double angle = level.f_46441_.m_188500_() * 2 * Math.PI;
                // If m_188500_() yields 0.5, distance is 16 + 0.5 * 32 = 32 blocks.
                double distance = MIN_DISTANCE + level.f_46441_.m_188500_() * (MAX_DISTANCE - MIN_DISTANCE);
                double x = target.m_20185_() + Math.cos(angle) * distance;
                double z = target.m_20189_() + Math.sin(angle) * distance;

                // Находим поверхность
                BlockPos pos = level.m_5452_(Heightmap.Types.MOTION_BLOCKING, BlockPos.m_274561_(x, 0, z));
                int groundY = pos.m_123342_();
                // The bound passed is 12 - 5 + 1 = 8, so a draw of 0 gives height 5 and a draw of
                // 7 gives 12.
                int height = MIN_HEIGHT_ABOVE + level.f_46441_.m_188503_(MAX_HEIGHT_ABOVE - MIN_HEIGHT_ABOVE + 1);
                double spawnY = groundY + height;

                // Спавним
                ZennoVanEntity entity = ModEntities.BALLOON_HEAD.get().m_20615_(level);
                // A failed creation moves on to the next player instead of ending the pass.
                if (entity == null) continue;
                entity.m_7678_(x, spawnY, z, level.f_46441_.m_188501_() * 360, 0);
                level.m_7967_(entity);
                // Ends the player loop after the first spawn, so each level gets at most one new
                // entity per pass.
                break; // Только одного за раз
            }
        }
    }
}
