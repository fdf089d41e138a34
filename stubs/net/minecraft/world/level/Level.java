// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;

/** A flat world: the ground's top is at the height that the host gives. */
public class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));

    public final boolean f_46443_;
    public final RandomSource f_46441_ = new RandomSource();
    private final ResourceKey<Level> dimension;
    private final int groundY;
    private final RegistryAccess registryAccess = new RegistryAccess();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public Level(ResourceKey<Level> dimension, int groundY, boolean clientSide) {
        this.dimension = dimension;
        this.groundY = groundY;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public long m_46467_() {
        return gameTime;
    }

    public List<Player> m_6907_() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) players.add(player);
        }
        return players;
    }

    public Entity m_6815_(int id) {
        for (Entity entity : entities) {
            if (entity.m_19879_() == id) return entity;
        }
        return null;
    }

    public void m_7967_(Entity entity) {
        entities.add(entity);
        log("added " + entity);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source,
                        float volume, float pitch) {
        // Only writes a log line, and on a client level nothing at all; the except argument is
        // ignored, unlike Minecraft, which plays no sound for that player.
        log(String.format("sound %s (%s) at (%.2f, %.2f, %.2f), volume %.1f, pitch %.1f",
                sound, source.name().toLowerCase(), x, y, z, volume, pitch));
    }

    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    public BlockPos m_5452_(Heightmap.Types type, BlockPos pos) {
        // Ignores the heightmap type and the blocks, so every column gives the fixed groundY;
        // Minecraft reads the chunk's heightmap instead.
        return new BlockPos(pos.x(), groundY, pos.z());
    }

    /** Host: one line of the server's log for a world event; a client level logs nothing. */
    public void log(String event) {
        if (!f_46443_) System.out.println("[" + dimension.location().path() + " @" + gameTime + "] " + event);
    }
}
