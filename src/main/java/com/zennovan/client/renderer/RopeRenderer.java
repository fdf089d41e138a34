/*
 * Draws a sagging, gently swaying rope between two points as a thin tube. renderRope picks a sag
 * depth from how far apart the ends are horizontally, computePath samples 21 points along a
 * drooping, wind-offset line, and renderTubeMesh sweeps a six-sided ring along those points,
 * emitting quads through addVertex. The ring's orientation at each point comes from
 * computeParallelTransportFrames. The class keeps no state between calls, and all points are
 * relative to the caller's current pose.
 */
package com.zennovan.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class RopeRenderer {

    /**
     * 21 path points give 20 tube sections; with 6 radial segments each rope is 120 quads, 480
     * vertices.
     */
    private static final int PATH_SEGMENTS = 20;
    private static final int RADIAL_SEGMENTS = 6;
    private static final float ROPE_RADIUS = 0.025f;
    /**
     * Midpoint drop in blocks: SAG_FREE when the ends are nearly vertically aligned, SAG_BOUND
     * when they are spread apart horizontally.
     */
    private static final float SAG_FREE = 0.6f;
    private static final float SAG_BOUND = 0.3f;

    private static final ResourceLocation ROPE_TEXTURE =
            new ResourceLocation("textures/misc/white.png");

    public static void renderRope(PoseStack poseStack, MultiBufferSource bufferSource,
                                  Vec3 start, Vec3 end, int tickCount, float partialTick, int packedLight) {
        // Bound means the ends differ by more than 0.1 on x or z; a rope hanging straight down,
        // such as from (0,-1.05,0) to (0,-4,0), is free and gets the deeper 0.6 sag.
        boolean isBound = Math.abs(end.f_82479_ - start.f_82479_) > 0.1 || Math.abs(end.f_82481_ - start.f_82481_) > 0.1;
        float sag = isBound ? SAG_BOUND : SAG_FREE;

        Vec3[] pathPoints = computePath(start, end, sag, tickCount, partialTick);

        VertexConsumer consumer = bufferSource.m_6299_(RenderType.m_110446_(ROPE_TEXTURE));

        poseStack.m_85836_();
        // The path itself is not transformed; points are written relative to whatever pose the
        // caller has set up.
        Matrix4f poseMat = poseStack.m_85850_().m_252922_();

        renderTubeMesh(consumer, poseMat, pathPoints, packedLight);

        poseStack.m_85849_();
    }

    private static Vec3[] computePath(Vec3 start, Vec3 end, float sag, int tickCount, float partialTick) {
        Vec3[] points = new Vec3[PATH_SEGMENTS + 1];
        // One time unit per 20 ticks, so the sine sway below repeats about every 126 ticks.
        float time = (tickCount + partialTick) * 0.05f;

        for (int i = 0; i <= PATH_SEGMENTS; i++) {
            float t = (float) i / PATH_SEGMENTS;

            double x = Mth.m_14139_(t, start.f_82479_, end.f_82479_);
            double y = Mth.m_14139_(t, start.f_82480_, end.f_82480_);
            double z = Mth.m_14139_(t, start.f_82481_, end.f_82481_);

            // Parabola that is 0 at both ends and 1 at t = 0.5, so the ends stay fixed and the
            // midpoint drops by the full sag; at t = 0.25 it is 0.75.
            float sagFactor = 4.0f * t * (1.0f - t);
            y -= sag * sagFactor;

            // Sway is scaled by the same factor, keeping the endpoints pinned; amplitudes peak at
            // 0.04 on x and 0.03 on z, with different rates and phases so the motion traces a loop
            // rather than a line.
            float windX = Mth.m_14031_(time + t * 3.0f) * 0.04f * sagFactor;
            float windZ = Mth.m_14089_(time * 0.7f + t * 2.5f) * 0.03f * sagFactor;
            x += windX;
            z += windZ;

            points[i] = new Vec3(x, y, z);
        }
        return points;
    }

    private static void renderTubeMesh(VertexConsumer consumer, Matrix4f poseMat,
                                       Vec3[] path, int light) {
        Vector3f[] normals = new Vector3f[path.length];
        Vector3f[] biNormals = new Vector3f[path.length];
        computeParallelTransportFrames(path, normals, biNormals);

        for (int i = 0; i < path.length - 1; i++) {
            Vec3 p0 = path[i];
            Vec3 p1 = path[i + 1];
            Vector3f n0 = normals[i];
            Vector3f b0 = biNormals[i];
            Vector3f n1 = normals[i + 1];
            Vector3f b1 = biNormals[i + 1];

            // v runs 0 to 1 along the rope and u runs 0 to 1 around it, so the texture wraps the
            // tube once.
            float v0 = (float) i / (path.length - 1);
            float v1 = (float) (i + 1) / (path.length - 1);

            for (int j = 0; j < RADIAL_SEGMENTS; j++) {
                float angle0 = (float) (2 * Math.PI * j / RADIAL_SEGMENTS);
                float angle1 = (float) (2 * Math.PI * (j + 1) / RADIAL_SEGMENTS);

                float cos0 = Mth.m_14089_(angle0);
                float sin0 = Mth.m_14031_(angle0);
                float cos1 = Mth.m_14089_(angle1);
                float sin1 = Mth.m_14031_(angle1);

                // Each corner offset is radius times (n·cos + b·sin) in its ring's frame; 00 and
                // 01 are the two angles on the start ring, 10 and 11 the same angles on the end
                // ring.
                float offX00 = (n0.x() * cos0 + b0.x() * sin0) * ROPE_RADIUS;
                float offY00 = (n0.y() * cos0 + b0.y() * sin0) * ROPE_RADIUS;
                float offZ00 = (n0.z() * cos0 + b0.z() * sin0) * ROPE_RADIUS;

                float offX01 = (n0.x() * cos1 + b0.x() * sin1) * ROPE_RADIUS;
                float offY01 = (n0.y() * cos1 + b0.y() * sin1) * ROPE_RADIUS;
                float offZ01 = (n0.z() * cos1 + b0.z() * sin1) * ROPE_RADIUS;

                float offX10 = (n1.x() * cos0 + b1.x() * sin0) * ROPE_RADIUS;
                float offY10 = (n1.y() * cos0 + b1.y() * sin0) * ROPE_RADIUS;
                float offZ10 = (n1.z() * cos0 + b1.z() * sin0) * ROPE_RADIUS;

                float offX11 = (n1.x() * cos1 + b1.x() * sin1) * ROPE_RADIUS;
                float offY11 = (n1.y() * cos1 + b1.y() * sin1) * ROPE_RADIUS;
                float offZ11 = (n1.z() * cos1 + b1.z() * sin1) * ROPE_RADIUS;

                float vx00 = (float) p0.f_82479_ + offX00;
                float vy00 = (float) p0.f_82480_ + offY00;
                float vz00 = (float) p0.f_82481_ + offZ00;

                float vx01 = (float) p0.f_82479_ + offX01;
                float vy01 = (float) p0.f_82480_ + offY01;
                float vz01 = (float) p0.f_82481_ + offZ01;

                float vx10 = (float) p1.f_82479_ + offX10;
                float vy10 = (float) p1.f_82480_ + offY10;
                float vz10 = (float) p1.f_82481_ + offZ10;

                float vx11 = (float) p1.f_82479_ + offX11;
                float vy11 = (float) p1.f_82480_ + offY11;
                float vz11 = (float) p1.f_82481_ + offZ11;

                // Lighting normals are the unit ring directions from the start ring's frame, also
                // used for the matching end-ring vertices.
                float nx0 = n0.x() * cos0 + b0.x() * sin0;
                float ny0 = n0.y() * cos0 + b0.y() * sin0;
                float nz0 = n0.z() * cos0 + b0.z() * sin0;

                float nx1 = n0.x() * cos1 + b0.x() * sin1;
                float ny1 = n0.y() * cos1 + b0.y() * sin1;
                float nz1 = n0.z() * cos1 + b0.z() * sin1;

                float u0 = (float) j / RADIAL_SEGMENTS;
                float u1 = (float) (j + 1) / RADIAL_SEGMENTS;

                // Corners go start angle0, end angle0, end angle1, start angle1, keeping one
                // winding order for every quad.
                addVertex(consumer, poseMat, vx00, vy00, vz00, u0, v0, nx0, ny0, nz0, light);
                addVertex(consumer, poseMat, vx10, vy10, vz10, u0, v1, nx0, ny0, nz0, light);
                addVertex(consumer, poseMat, vx11, vy11, vz11, u1, v1, nx1, ny1, nz1, light);
                addVertex(consumer, poseMat, vx01, vy01, vz01, u1, v0, nx1, ny1, nz1, light);
            }
        }
    }

    /**
     * Gives each point a normal and binormal that follow the curve without twisting, by rotating
     * the previous pair through the angle between successive tangents, about their cross product.
     */
    private static void computeParallelTransportFrames(Vec3[] path, Vector3f[] normals, Vector3f[] biNormals) {
        Vector3f t0 = tangentAt(path, 0);

        // The reference must not be parallel to the tangent or the cross product collapses to
        // zero, so world up is swapped for x when the first tangent is within about 8 degrees of
        // vertical.
        Vector3f ref = Math.abs(t0.y()) > 0.99f ?
                new Vector3f(1, 0, 0) :
                new Vector3f(0, 1, 0);

        Vector3f n0 = new Vector3f();
        t0.cross(ref, n0);
        n0.normalize();

        Vector3f b0 = new Vector3f();
        t0.cross(n0, b0);
        b0.normalize();

        normals[0] = new Vector3f(n0);
        biNormals[0] = new Vector3f(b0);

        for (int i = 1; i < path.length; i++) {
            Vector3f t1 = tangentAt(path, i);

            Vector3f rotAxis = new Vector3f();
            t0.cross(t1, rotAxis);

            float rotAxisLen = rotAxis.length();
            // Nearly parallel tangents leave the frame unchanged, which also avoids normalizing a
            // zero-length axis.
            if (rotAxisLen > 0.000001f) {
                rotAxis.normalize();

                // The dot product is clamped because float rounding can push it just past ±1,
                // where acos returns NaN.
                float angle = (float) Math.acos(Mth.m_14036_(t0.dot(t1), -1f, 1f));

                n0 = rotateAroundAxis(n0, rotAxis, angle);
                b0 = rotateAroundAxis(b0, rotAxis, angle);
            }

            normals[i] = new Vector3f(n0);
            biNormals[i] = new Vector3f(b0);
            t0 = t1;
        }
    }

    private static Vector3f tangentAt(Vec3[] path, int index) {
        Vec3 p0, p1;
        // Forward difference to the next point; the last point has none, so it uses the segment
        // ending at it, which gives the same tangent as the point before.
        if (index < path.length - 1) {
            p0 = path[index];
            p1 = path[index + 1];
        } else {
            p0 = path[index - 1];
            p1 = path[index];
        }
        Vector3f t = new Vector3f(
                (float) (p1.f_82479_ - p0.f_82479_),
                (float) (p1.f_82480_ - p0.f_82480_),
                (float) (p1.f_82481_ - p0.f_82481_)
        );
        t.normalize();
        return t;
    }

    /**
     * Rotates v by angle radians about a unit-length axis using Rodrigues' formula: v·cos + (axis
     * × v)·sin + axis·(axis·v)(1 − cos).
     */
    private static Vector3f rotateAroundAxis(Vector3f v, Vector3f axis, float angle) {
        float cos = Mth.m_14089_(angle);
        float sin = Mth.m_14031_(angle);
        float dot = axis.dot(v);

        Vector3f cross = new Vector3f();
        axis.cross(v, cross);

        return new Vector3f(
                v.x() * cos + cross.x() * sin + axis.x() * dot * (1 - cos),
                v.y() * cos + cross.y() * sin + axis.y() * dot * (1 - cos),
                v.z() * cos + cross.z() * sin + axis.z() * dot * (1 - cos)
        );
    }

    /**
     * Emits one vertex transformed by poseMat with the fixed opaque color (110, 70, 30, 255), the
     * given texture coordinates, OverlayTexture.f_118083_, the light and the normal, then ends it.
     */
    private static void addVertex(VertexConsumer consumer, Matrix4f poseMat,
                                  float x, float y, float z,
                                  float u, float v,
                                  float nx, float ny, float nz,
                                  int light) {
        consumer.m_252986_(poseMat, x, y, z)
                .m_6122_(110, 70, 30, 255)
                .m_7421_(u, v)
                .m_86008_(OverlayTexture.f_118083_)
                .m_85969_(light)
                .m_5601_(nx, ny, nz)
                .m_5752_();
    }
}
