/*
 * Draws the entity as a scaled, tilting head made of two textured spheres in a cold tint, with a
 * rope from beneath it to a captured player or hanging straight down. The head texture is a player
 * skin chosen from the client's player list, and the same skin is returned as the entity texture.
 * The head transforms are popped before the rope is drawn, so the rope uses unscaled entity-local
 * coordinates.
 */
package com.zennovan.client.renderer;

import com.zennovan.entity.ZennoVanEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ZennoVanRenderer extends EntityRenderer<ZennoVanEntity> {

    private static final ResourceLocation DEFAULT_SKIN =
            new ResourceLocation("textures/entity/player/wide/steve.png");

    public ZennoVanRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public void m_7392_(ZennoVanEntity entity, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        // Adding m_19879_() offsets each entity's place in the tilt and jitter cycles.
        int tick = entity.m_19879_() + entity.f_19797_;

        // Tilt cycles every 160 ticks through 0°, 25° and −22°, holding full tilt for 40 ticks and
        // then easing to zero over 80; at tick 240 (cycle 1, phase 80) progress is 0.5, giving
        // 12.5°.
        int tiltCycle = tick / 160;
        int tiltPhase = tick % 160;

        float tiltTarget = 0f;
        if (tiltCycle % 3 == 1) tiltTarget = 25f;
        else if (tiltCycle % 3 == 2) tiltTarget = -22f;

        float tiltProgress;
        if (tiltPhase < 40) tiltProgress = 1.0f;
        else tiltProgress = Math.max(0f, 1.0f - (tiltPhase - 40f) / 80f);

        float tilt = tiltTarget * tiltProgress;

        float jitterX = 0f;
        float jitterY = 0f;
        // Jitters for the first 5 ticks of every 60, by up to 0.03 blocks.
        if (tick % 60 < 5) {
            jitterX = Mth.m_14031_(tick * 4.1f) * 0.03f;
            jitterY = Mth.m_14089_(tick * 3.3f) * 0.03f;
        }

        // Light floor and cold blue tint
        int creepyLight = Math.max(packedLight & 0xFFFF, 0xB0) | (packedLight & 0xFFFF0000);

        // These pack into the opaque ARGB value 0xFF78A0D2.
        int r = 120;
        int g = 160;
        int b = 210;
        int creepColor = 0xFF000000 | (r << 16) | (g << 8) | b;

        poseStack.m_85836_();

        poseStack.m_252880_(jitterX, jitterY, 0f);
        // The scale comes after the jitter translate, so the jitter offset is not multiplied by
        // 3.5.
        poseStack.m_85841_(3.5f, 3.5f, 3.5f);

        float headYaw = Mth.m_14189_(partialTick, entity.f_20886_, entity.f_20885_);
        float pitch = Mth.m_14179_(partialTick, entity.f_19860_, entity.m_146909_());

        // 1) Tilt (on Z)
        poseStack.m_252781_(Axis.f_252403_.m_252977_(tilt));
        // 2) Facing
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-headYaw));
        // 3) Look up/down
        poseStack.m_252781_(Axis.f_252529_.m_252977_(pitch));

        ResourceLocation skin = getPlayerSkin(entity);
        float timeTick = entity.f_19797_ + partialTick;

        // Base sphere
        VertexConsumer baseBuffer = bufferSource.m_6299_(RenderType.m_110473_(skin));
        SphereRenderer.renderSphere(poseStack, baseBuffer, creepyLight, OverlayTexture.f_118083_,
                timeTick, 0.02f, false, creepColor);

        // Outer layer sphere
        VertexConsumer outerBuffer = bufferSource.m_6299_(RenderType.m_110470_(skin));
        SphereRenderer.renderSphere(poseStack, outerBuffer, creepyLight, OverlayTexture.f_118083_,
                timeTick, 0.02f, true, creepColor);

        poseStack.m_85849_();

        Vec3 ropeStart = new Vec3(0, -1.05, 0);

        Player captured = entity.getCapturedPlayer();
        Vec3 ropeEnd;
        // A missing or dead captured player leaves the rope hanging 4 blocks straight down, which
        // RopeRenderer treats as free, with the deeper sag.
        if (captured != null && captured.m_6084_()) {
            // Attaches at 0.85 of m_20192_() above the player's interpolated position, made
            // relative to the entity's interpolated position to match the pose origin.
            Vec3 playerPos = captured.m_20318_(partialTick)
                    .m_82520_(0, captured.m_20192_() * 0.85, 0);
            Vec3 entityPos = entity.m_20318_(partialTick);
            ropeEnd = playerPos.m_82546_(entityPos);
        } else {
            ropeEnd = new Vec3(0, -4.0, 0);
        }

        // The rope gets the unmodified packedLight, not the floored head light.
        RopeRenderer.renderRope(poseStack, bufferSource, ropeStart, ropeEnd,
                entity.f_19797_, partialTick, packedLight);

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    private ResourceLocation getPlayerSkin(ZennoVanEntity entity) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.m_91403_() == null) return DEFAULT_SKIN;

        // Copied into a list so it can be indexed; an entity keeps the same skin while the list's
        // size and order stay unchanged.
        List<PlayerInfo> players = new ArrayList<>(mc.m_91403_().m_105142_());
        if (players.isEmpty()) return DEFAULT_SKIN;

        // The remainder lies strictly between −size and size, so abs always gives a valid index; a
        // hash of −7 with 3 players gives −1, so index 1.
        int index = Math.abs(entity.m_20148_().hashCode() % players.size());
        PlayerInfo info = players.get(index);
        ResourceLocation skinLocation = info.m_105337_();
        return skinLocation != null ? skinLocation : DEFAULT_SKIN;
    }

    @Override
    public ResourceLocation m_5478_(ZennoVanEntity entity) {
        return getPlayerSkin(entity);
    }
}
