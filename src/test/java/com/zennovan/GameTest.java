/*
 * Shared fixture for the game tests. JUnit builds a new instance for each test method by default,
 * so each test gets its own empty flat overworld and server, while the mod is loaded once per
 * class before any test runs. Helpers place players and balloons, list balloons, tick the server
 * while capturing what it prints, and build damage sources by type name.
 */
package com.zennovan;

import com.zennovan.entity.ZennoVanEntity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.javafmlmod.ModLoader;

import org.junit.jupiter.api.BeforeAll;

/** The mod loaded as the client loads it, and a server whose overworld is flat ground at y 64. */
abstract class GameTest {
    final ServerLevel overworld = new ServerLevel(Level.f_46428_, 64);
    final MinecraftServer server = new MinecraftServer(List.of(overworld));

    @BeforeAll
    static void loadMod() throws Exception {
        ModLoader.load(ZennoVanMod.class, Dist.CLIENT);
    }

    /**
     * Only adds the player to the level at ground height 64; a test that wants its skin in a
     * render must also add it to a ClientPacketListener.
     */
    static Player join(ServerLevel level, String name, double x, double z, String gameMode) {
        Player player = new Player(level, name, gameMode);
        player.m_7678_(x, 64, z, 0, 0);
        level.m_7967_(player);
        return player;
    }

    ZennoVanEntity balloon(double x, double y, double z) {
        ZennoVanEntity balloon = ModEntities.BALLOON_HEAD.get().m_20615_(overworld);
        balloon.m_7678_(x, y, z, 0, 0);
        overworld.m_7967_(balloon);
        return balloon;
    }

    /**
     * Returns a copy, so callers can change the level while walking the result.
     */
    static List<ZennoVanEntity> balloons(ServerLevel level) {
        List<ZennoVanEntity> balloons = new ArrayList<>();
        for (Entity entity : level.m_8583_()) {
            if (entity instanceof ZennoVanEntity balloon) balloons.add(balloon);
        }
        return balloons;
    }

    /** Runs the server ticks and returns the server log that they printed. */
    String run(int ticks) {
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush makes each tick's lines reach the log; the finally restores standard output
        // even when a tick throws.
        System.setOut(new PrintStream(log, true));
        try {
            for (int i = 0; i < ticks; i++) server.tick();
        } finally {
            System.setOut(out);
        }
        return log.toString();
    }

    static DamageSource damage(String type, Entity attacker) {
        ResourceKey<DamageType> key = ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation(type));
        return new DamageSource(new Holder.Reference<>(key, new DamageType(type, "never", 0.1f)), attacker);
    }
}
