package com.zennovan.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.util.Mth;

import org.joml.Matrix4f;

/**
 * Renders spheres using the ZennoVan texture atlas.
 */
public class SphereRenderer {

    /**
     * The sphere has 7 × 7 = 49 cells and always emits 4 vertices per cell, 196 per call. Changing
     * these counts changes which rows fall on the caps.
     */
    private static final int STACKS = 7;
    private static final int SLICES = 7;
    private static final float RADIUS_BASE = 0.30f;  // Single layer / base sphere
    /**
     * This is 5% larger than the base radius, so the outer layer sits clear of the base surface.
     */
    private static final float RADIUS_OUTER = 0.315f; // Outer layer (just slightly larger)

    // UV Lookup Tables [u_min, u_max, v_min, v_max]
    private static final float[] F_BASE = {0.125f, 0.25f, 0.125f, 0.25f};
    /**
     * Each face is a 0.125 × 0.125 atlas cell. Base faces sit in u 0–0.5 and outer faces in u
     * 0.5–1. Caps use v 0–0.125 and sides use v 0.125–0.25.
     */
    private static final float[] L_BASE = {0.25f, 0.375f, 0.125f, 0.25f};
    private static final float[] B_BASE = {0.375f, 0.5f, 0.125f, 0.25f};
    private static final float[] R_BASE = {0.0f, 0.125f, 0.125f, 0.25f};
    private static final float[] T_BASE = {0.125f, 0.25f, 0.0f, 0.125f};
    private static final float[] D_BASE = {0.25f, 0.375f, 0.0f, 0.125f};

    private static final float[] F_OUTER = {0.625f, 0.75f, 0.125f, 0.25f};
    private static final float[] L_OUTER = {0.75f, 0.875f, 0.125f, 0.25f};
    private static final float[] B_OUTER = {0.875f, 1.0f, 0.125f, 0.25f};
    private static final float[] R_OUTER = {0.5f, 0.625f, 0.125f, 0.25f};
    private static final float[] T_OUTER = {0.625f, 0.75f, 0.0f, 0.125f};
    private static final float[] D_OUTER = {0.75f, 0.875f, 0.0f, 0.125f};

    /**
     * Renders a latitude-longitude sphere.
     * Normals point outward from the center, UVs are mapped per atlas face.
     */
    public static void renderSphere(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float timeTick, float pulseAmount, boolean isOuterLayer, int color) {
        float radius = isOuterLayer ? RADIUS_OUTER : RADIUS_BASE;
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        for (int i = 0; i < STACKS; i++) {
            float phi0 = (float) (Math.PI * i / STACKS);
            float phi1 = (float) (Math.PI * (i + 1) / STACKS);

            for (int j = 0; j < SLICES; j++) {
                float theta0 = (float) (2 * Math.PI * j / SLICES);
                float theta1 = (float) (2 * Math.PI * (j + 1) / SLICES);

                float phiMid = (phi0 + phi1) / 2;
                float thetaMid = (theta0 + theta1) / 2;

                // One face is chosen per cell from its centre angles. With 7 stacks each row spans
                // π/7 ≈ 0.449 rad, so rows 0–1 map to the top cap, rows 5–6 to the bottom cap and
                // rows 2–4 to the sides.
                float[] face = selectFace(phiMid, thetaMid, isOuterLayer);
                
                // Compute UVs for each corner
                float[] uv00 = computeLocalUV(phi0, theta0, face);
                float[] uv01 = computeLocalUV(phi0, theta1, face);
                float[] uv10 = computeLocalUV(phi1, theta0, face);
                float[] uv11 = computeLocalUV(phi1, theta1, face);

                // Position data for all corners
                float[] p00 = vertexPos(phi0, theta0, timeTick, pulseAmount, radius);
                float[] p01 = vertexPos(phi0, theta1, timeTick, pulseAmount, radius);
                float[] p10 = vertexPos(phi1, theta0, timeTick, pulseAmount, radius);
                float[] p11 = vertexPos(phi1, theta1, timeTick, pulseAmount, radius);

                if (i == 0) {
                    // Top pole: p00 == p01, form degenerate triangle (preserves winding)
                    putVertex(buffer, matrix, p00, (uv00[0]+uv01[0])/2, (uv00[1]+uv01[1])/2, packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p01, (uv00[0]+uv01[0])/2, (uv00[1]+uv01[1])/2, packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p11, uv11[0], uv11[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p10, uv10[0], uv10[1], packedLight, packedOverlay, color);
                } else if (i == STACKS - 1) {
                    // Bottom pole: p10 == p11, form degenerate triangle (preserves winding)
                    putVertex(buffer, matrix, p00, uv00[0], uv00[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p01, uv01[0], uv01[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p11, (uv10[0]+uv11[0])/2, (uv10[1]+uv11[1])/2, packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p10, (uv10[0]+uv11[0])/2, (uv10[1]+uv11[1])/2, packedLight, packedOverlay, color);
                } else {
                    // Regular quad (non-pole rows)
                    putVertex(buffer, matrix, p00, uv00[0], uv00[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p01, uv01[0], uv01[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p11, uv11[0], uv11[1], packedLight, packedOverlay, color);
                    putVertex(buffer, matrix, p10, uv10[0], uv10[1], packedLight, packedOverlay, color);
                }
            }
        }
    }

    private static float[] selectFace(float phi, float theta, boolean isOuterLayer) {
        // The caps cover phi below π/4 and above 3π/4. The sides each take a quarter turn of theta
        // starting at π/4, and left takes the remainder on both sides of 0.
        if (phi < Math.PI / 4) return isOuterLayer ? T_OUTER : T_BASE;
        if (phi > 3 * Math.PI / 4) return isOuterLayer ? D_OUTER : D_BASE;
        
        // Normalize theta to 0-2PI
        theta = theta % (2 * (float) Math.PI);
        if (theta < 0) theta += 2 * (float) Math.PI;

        if (theta >= Math.PI / 4 && theta < 3 * Math.PI / 4) return isOuterLayer ? F_OUTER : F_BASE;
        if (theta >= 3 * Math.PI / 4 && theta < 5 * Math.PI / 4) return isOuterLayer ? R_OUTER : R_BASE;
        if (theta >= 5 * Math.PI / 4 && theta < 7 * Math.PI / 4) return isOuterLayer ? B_OUTER : B_BASE;
        return isOuterLayer ? L_OUTER : L_BASE;
    }

    private static float[] computeLocalUV(float phi, float theta, float[] face) {
        // Normalize theta to 0-2PI once; a full turn stays 2PI so the last cap slice closes at U 1
        if (theta > 2 * (float) Math.PI) theta = theta % (2 * (float) Math.PI);
        if (theta < 0) theta += 2 * (float) Math.PI;
        
        float localU, localV;
        
        // Faces are matched by array identity, so selectFace must return these exact constant
        // arrays. Any copy or new array falls through to the left-face branch.
        if (face == T_BASE || face == T_OUTER) {
            // TOP FACE: U follows theta around, V follows phi from pole (center) to PI/4
            localU = theta / (2 * (float) Math.PI);                    // 0 to 1 around
            localV = phi / (float)(Math.PI / 4);                       // 0 (top pole) to 1 (phi = PI/4)
            
        } else if (face == D_BASE || face == D_OUTER) {
            // BOTTOM FACE: same U mapping as the top face
            localU = theta / (2 * (float) Math.PI);                    // Same as top
            localV = (phi - 3 * (float)Math.PI / 4) / (float)(Math.PI / 4);  // 0 (phi = 3PI/4) to 1 (bottom pole)
            
        } else if (face == F_BASE || face == F_OUTER) {
            // FRONT FACE: Facing +Z direction
            // Theta from PI/4 to 3PI/4 maps to U 0 to 1
            localU = (theta - (float)Math.PI / 4) / (float)(Math.PI / 2);
            // Phi from PI/4 (top) to 3PI/4 (bottom) maps to V 0 to 1
            localV = (phi - (float)Math.PI / 4) / (float)(Math.PI / 2);
            
        } else if (face == R_BASE || face == R_OUTER) {
            // RIGHT FACE: Facing -X direction
            // Theta from 3PI/4 to 5PI/4
            localU = (theta - 3 * (float)Math.PI / 4) / (float)(Math.PI / 2);
            localV = (phi - (float)Math.PI / 4) / (float)(Math.PI / 2);
            
        } else if (face == B_BASE || face == B_OUTER) {
            // BACK FACE: Facing -Z direction
            // Theta from 5PI/4 to 7PI/4
            localU = (theta - 5 * (float)Math.PI / 4) / (float)(Math.PI / 2);
            localV = (phi - (float)Math.PI / 4) / (float)(Math.PI / 2);
            
        } else {
            // LEFT FACE: Facing +X direction  
            // Theta from 7PI/4 to 2PI (or wrap around to PI/4)
            float adjTheta = theta < Math.PI / 4 ? theta + 2 * (float)Math.PI : theta;
            localU = (adjTheta - 7 * (float)Math.PI / 4) / (float)(Math.PI / 2);
            localV = (phi - (float)Math.PI / 4) / (float)(Math.PI / 2);
        }

        // Clamp and map to atlas quadrant
        localU = Math.max(0, Math.min(1, localU));
        localV = Math.max(0, Math.min(1, localV));

        // Local coordinates are scaled into the face rectangle. For example, F_BASE with localU
        // 0.5 gives u 0.1875.
        return new float[]{
            face[0] + localU * (face[1] - face[0]),
            face[2] + localV * (face[3] - face[2])
        };
    }

    private static float[] vertexPos(float phi, float theta, float timeTick, float pulseAmount, float radius) {
        float pulse = 1.0f;
        // A pulseAmount of zero or below leaves the radius unchanged.
        if (pulseAmount > 0) {
            float waves = Mth.m_14031_(phi * 3.0f + timeTick * 0.5f) * Mth.m_14089_(theta * 2.0f + timeTick * 0.3f);
            pulse += waves * pulseAmount;
        }

        float r = radius * pulse;
        float sinPhi = Mth.m_14031_(phi);
        float cosPhi = Mth.m_14089_(phi);
        float sinTheta = Mth.m_14031_(theta);
        float cosTheta = Mth.m_14089_(theta);

        // Position (local), Normal -> direction from center
        return new float[]{
            r * sinPhi * cosTheta, r * cosPhi, r * sinPhi * sinTheta, // Pos
            sinPhi * cosTheta, cosPhi, sinPhi * sinTheta              // Normal
        };
    }

    private static void putVertex(VertexConsumer buffer, Matrix4f matrix, float[] p, float u, float v, int packedLight, int packedOverlay, int color) {
        // color is packed ARGB with alpha in the top byte, so 0x80FF0000 gives a=128, r=255, g=0,
        // b=0. Masking makes the sign of the shifted int irrelevant.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        int a = (color >> 24) & 0xFF;

        buffer.m_252986_(matrix, p[0], p[1], p[2])
              .m_6122_(r, g, b, a)
              .m_7421_(u, v)
              .m_86008_(packedOverlay)
              .m_85969_(packedLight)
              .m_5601_(p[3], p[4], p[5])
              .m_5752_();
    }
}
