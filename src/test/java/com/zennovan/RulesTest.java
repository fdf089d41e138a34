/*
 * Checks where the balloon holds back or falls back: no spawns for creative or spectator players,
 * in another dimension, or where a balloon already exists; no harm from a non-player source; and a
 * default-skinned frame with a short rope hanging straight down when nothing is connected or
 * caught.
 */
package com.zennovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennovan.entity.ZennoVanEntity;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

class RulesTest extends GameTest {
    @Test
    void spawningPassesOverCreativeAndSpectatorPlayersOtherDimensionsAndATakenLevel() {
        ServerLevel nether = new ServerLevel(ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_nether")), 64);
        // A second server ticks both levels; the fixture's server, holding only the overworld, is
        // not ticked here.
        MinecraftServer both = new MinecraftServer(List.of(overworld, nether));
        join(overworld, "Alex", 1000, 0, "creative");
        join(overworld, "Sam", -1000, 0, "spectator");
        join(nether, "Nia", 0, 0, "survival");
        for (int i = 0; i < 80; i++) both.tick();
        assertTrue(balloons(overworld).isEmpty() && balloons(nether).isEmpty());

        Player steve = join(overworld, "Steve", 0, 0, "survival");
        // These 80 ticks span two 40-tick periods, yet exactly one balloon is expected, so a level
        // that already has one gets no second.
        for (int i = 0; i < 80; i++) both.tick();
        assertEquals(1, balloons(overworld).size());
        assertTrue(balloons(overworld).get(0).m_20270_(steve) < 100);
        assertTrue(balloons(nether).isEmpty());
    }

    @Test
    void damageFromANonPlayerSourceLeavesTheBalloonUnhurt() {
        ZennoVanEntity balloon = balloon(0, 70, 0);
        assertFalse(balloon.m_6469_(damage("lava", null), 1));
        assertEquals(1f, balloon.m_21223_());
    }

    @Test
    void withNoConnectionTheDefaultSkinAndWithNothingCaughtARopeStraightDown() {
        // The Minecraft singleton is shared, so this also clears any connection an earlier test
        // set.
        Minecraft.m_91087_().setConnection(null);
        ZennoVanEntity balloon = balloon(0, 70, 0);
        List<MultiBufferSource.Buffer> buffers = List.copyOf(Minecraft.m_91087_().render(balloon).buffers().values());
        ResourceLocation steve = new ResourceLocation("textures/entity/player/wide/steve.png");
        assertEquals(List.of(steve, steve), List.of(buffers.get(0).type.texture(), buffers.get(1).type.texture()));
        MultiBufferSource.Buffer rope = buffers.get(2);
        // With nothing caught the rope runs from about 1.05 to 4 below the balloon's origin, about
        // 2.95 long, and stays within 0.2 horizontally.
        assertEquals(-4, rope.min.y, 0.05);
        assertEquals(-1.05, rope.max.y, 0.05);
        assertTrue(Math.max(rope.max.x - rope.min.x, rope.max.z - rope.min.z) < 0.2);
    }
}
