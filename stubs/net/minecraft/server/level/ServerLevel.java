// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension, int groundY) {
        super(dimension, groundY, false);
    }

    public Iterable<Entity> m_8583_() {
        return List.copyOf(entities);
    }

    public void m_8767_(ParticleOptions particle, double x, double y, double z, int count,
                       double dx, double dy, double dz, double speed) {
        log(String.format("particles %s x%d at (%.2f, %.2f, %.2f), spread (%.1f, %.1f, %.1f), speed %.2f",
                particle, count, x, y, z, dx, dy, dz, speed));
    }

    /** Host: the game time advances, each entity ages and ticks, and dead ones other than players are taken out. */
    public void tick() {
        gameTime++;
        for (Entity entity : m_8583_()) {
            entity.f_19797_++;
            entity.m_8119_();
        }
        entities.removeIf(entity -> entity instanceof LivingEntity living && !(entity instanceof Player) && !living.m_6084_());
    }

    /** Host: takes the entity out, as the game discards it. */
    public void remove(Entity entity) {
        entities.remove(entity);
    }
}
