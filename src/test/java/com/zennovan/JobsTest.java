/*
 * Runs the balloon's main behaviours through the test server and checks the outcome, from
 * registration on load and timed spawning to flight, capture, death, saving, client sync and the
 * geometry of a rendered frame. Each test joins Steve at the origin, places or waits for a
 * balloon, drives ticks with run, and checks entity state together with the log those ticks
 * printed.
 */
package com.zennovan;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.zennovan.client.renderer.ZennoVanRenderer;
import com.zennovan.entity.ZennoVanEntity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.javafmlmod.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

class JobsTest extends GameTest {
    @Test
    void loadRegistersTheTypeSoundsAttributesAndRenderer() {
        assertSame(ModEntities.BALLOON_HEAD.get(), ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("zennovan:balloon_head")));
        for (String sound : List.of("zennovan:balloon_ambient", "zennovan:heartbeat")) {
            assertEquals(new ResourceLocation(sound), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(sound)).location());
        }
        assertEquals(1f, ModEntities.BALLOON_HEAD.get().m_20615_(overworld).m_21233_());
        assertInstanceOf(ZennoVanRenderer.class,
                ModLoader.RENDERERS.get(ModEntities.BALLOON_HEAD.get()).create(new EntityRendererProvider.Context()));
    }

    @Test
    void spawnsOneBalloonAroundTheSurvivalPlayerEvery40Ticks() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        // No balloon after 39 ticks and one after the 40th, so spawning fires on the 40th tick and
        // not before.
        run(39);
        assertTrue(balloons(overworld).isEmpty());
        run(1);
        ZennoVanEntity balloon = balloons(overworld).get(0);
        double distance = Math.hypot(balloon.m_20185_() - steve.m_20185_(), balloon.m_20189_() - steve.m_20189_());
        // The spawn lies 16 to 48 blocks away horizontally and 5 to 12 blocks above the ground at
        // 64, so y is 69 to 76.
        assertTrue(distance >= 16 && distance <= 48, "distance " + distance);
        assertTrue(balloon.m_20186_() >= 64 + 5 && balloon.m_20186_() <= 64 + 12, "y " + balloon.m_20186_());
    }

    @Test
    void huntsTheTargetUnderTheSpeedCapFacingIt() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        ZennoVanEntity balloon = balloon(30, 70, 0);
        String log = run(30);
        // Seen from +x, the target lies at a yaw of 90 degrees.
        assertTrue(Math.abs(Mth.m_14177_(balloon.m_146908_() - 90)) < 20, "yaw " + balloon.m_146908_());
        double closest = balloon.m_20270_(steve);
        // Over 2000 more ticks the speed never exceeds 0.28 (the 1e-9 allows float rounding) and
        // the balloon must come within 3.5 blocks of Steve at least once.
        for (int tick = 0; tick < 2000; tick++) {
            log += run(1);
            assertTrue(balloon.m_20184_().m_82553_() <= 0.28 + 1e-9, "speed " + balloon.m_20184_().m_82553_());
            closest = Math.min(closest, balloon.m_20270_(steve));
        }
        assertTrue(closest <= 3.5, "closest " + closest);
        assertTrue(log.contains("sound zennovan:balloon_ambient"));
    }

    @Test
    void capturesStranglesAndDropsTheVictimsHead() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        // Starts 2 blocks above Steve's feet; by tick 100 it holds him with its y 5 above his,
        // within 0.5.
        ZennoVanEntity balloon = balloon(0, 66, 0);
        String log = run(100);
        assertSame(steve, balloon.getCapturedPlayer());
        assertEquals(5, balloon.m_20186_() - steve.m_20186_(), 0.5);
        // After 500 ticks in all, Steve is dead and the balloon has let go.
        log += run(400);
        assertFalse(steve.m_6084_());
        assertFalse(balloon.isCapturing());
        Matcher hurt = Pattern.compile("@(\\d+)] hurt Steve by zennovan:strangle: 2.0").matcher(log);
        int hurts = 0;
        // last starts at -1, so the first match skips the gap check; each later strangle must come
        // exactly 20 ticks after the one before.
        for (long last = -1; hurt.find(); hurts++, last = Long.parseLong(hurt.group(1))) {
            assertTrue(last < 0 || Long.parseLong(hurt.group(1)) - last == 20, "strangle at " + hurt.group(1));
        }
        // Ten strangles of 2.0 each, 20 damage in total, at ticks t, t+20, …, t+180.
        assertEquals(10, hurts);
        assertTrue(log.contains("sound zennovan:heartbeat"));
        assertNotNull(steve.getEffect(MobEffects.f_19604_));
        assertTrue(droppedHead(steve));
    }

    @Test
    void onePlayerHitKillsTheBalloonAndItsTarget() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        ZennoVanEntity balloon = balloon(10, 70, 0);
        // One tick first lets the balloon act with Steve nearby before the hit.
        run(1);
        // Half a heart would leave it alive, but the hurt event makes every hit on it 100.
        assertTrue(balloon.m_6469_(damage("player", steve), 0.5f));
        assertFalse(balloon.m_6084_());
        assertFalse(steve.m_6084_());
        assertTrue(droppedHead(steve));
        // The dead balloon stays in the level until the next tick removes it.
        run(1);
        assertTrue(balloons(overworld).isEmpty());
    }

    @Test
    void theCapturedPlayerIsSavedLoadedAndSynced() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        ZennoVanEntity balloon = balloon(0, 66, 0);
        // One tick with the balloon 2 blocks above Steve is enough for a capture that the save
        // records under CapturedPlayerId as a number.
        run(1);
        CompoundTag tag = new CompoundTag();
        balloon.m_7380_(tag);
        assertEquals(steve.m_19879_(), tag.m_128451_("CapturedPlayerId"));
        ZennoVanEntity loaded = ModEntities.BALLOON_HEAD.get().m_20615_(overworld);
        loaded.m_7378_(tag);
        assertTrue(loaded.isCapturing());
        // clientCopy adds the server's players to its client level, so the synced capture resolves
        // to the same Steve object.
        ZennoVanEntity client = (ZennoVanEntity) Minecraft.m_91087_().clientCopy(balloon);
        assertTrue(client.m_9236_().f_46443_ && client.isCapturing());
        assertSame(steve, client.getCapturedPlayer());
    }

    @Test
    void rendersTwoSkinnedSpheresAndARopeToTheCapturedPlayer() {
        Player steve = join(overworld, "Steve", 0, 0, "survival");
        // The connection sits on the static Minecraft singleton and outlives this test; RulesTest
        // clears it where it needs none.
        ClientPacketListener connection = new ClientPacketListener();
        connection.addPlayer(steve);
        Minecraft.m_91087_().setConnection(connection);
        ZennoVanEntity balloon = balloon(0, 66, 0);
        // Twenty ticks let the balloon, 2 blocks above Steve, capture him before the frame is
        // drawn.
        run(20);
        ResourceLocation skin = connection.m_105142_().iterator().next().m_105337_();
        List<MultiBufferSource.Buffer> buffers = List.copyOf(Minecraft.m_91087_().render(balloon).buffers().values());
        assertEquals(List.of("entity_translucent", "entity_translucent_cull", "entity_solid"),
                buffers.stream().map(buffer -> buffer.type.name()).toList());
        for (MultiBufferSource.Buffer sphere : buffers.subList(0, 2)) {
            assertEquals(skin, sphere.type.texture());
            // 196 vertices are 49 quads of 4; the uv checks below read the first seven quads and
            // the last seven, quads 42 to 48.
            assertEquals(196, sphere.vertices);
            assertEquals("[120,160,210,255]", sphere.colours.toString());
            // Round each cap, every slice's closing edge lies further along the face than its opening edge.
            for (int j = 0; j < 7; j++) {
                assertTrue(sphere.uvs.get(4 * j + 2).x > sphere.uvs.get(4 * j + 3).x);
                assertTrue(sphere.uvs.get(4 * (42 + j) + 1).x > sphere.uvs.get(4 * (42 + j)).x);
            }
        }
        MultiBufferSource.Buffer rope = buffers.get(2);
        assertEquals(480, rope.vertices);
        // The rope ends at 85% of the player's eye height, measured from the balloon's last position.
        double end = steve.m_20318_(0).f_82480_ + 1.62 * 0.85 - balloon.m_20318_(0).f_82480_;
        assertEquals(end, rope.min.y, 0.05);
    }

    /** Whether an item of the player's head, with SkullOwner Id and Name, lies in the overworld. */
    private boolean droppedHead(Player player) {
        CompoundTag owner = new CompoundTag();
        owner.m_128362_("Id", player.m_20148_());
        owner.m_128359_("Name", player.m_7755_().getString());
        String head = "minecraft:player_head{SkullOwner:" + owner + "}";
        for (Entity entity : overworld.m_8583_()) {
            if (entity instanceof ItemEntity item && item.getItem().toString().equals(head)) return true;
        }
        return false;
    }
}
