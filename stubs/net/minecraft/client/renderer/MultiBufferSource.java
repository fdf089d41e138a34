// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.joml.Matrix4f;
import org.joml.Vector2f;
import org.joml.Vector3f;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    /** Host: the frame's buffers, one per render type, each recording what is drawn into it. */
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, Buffer> buffers = new LinkedHashMap<>();

        @Override
        public Buffer m_6299_(RenderType type) {
            return buffers.computeIfAbsent(type, Buffer::new);
        }

        public Map<RenderType, Buffer> buffers() {
            return buffers;
        }

        @Override
        public String toString() {
            StringBuilder out = new StringBuilder();
            buffers.values().forEach(buffer -> out.append(buffer).append('\n'));
            return out.toString();
        }
    }

    /** Host: counts the finished vertices and keeps their bounds, colours and texture coordinates. */
    class Buffer implements VertexConsumer {
        public final RenderType type;
        public final Vector3f min = new Vector3f(Float.POSITIVE_INFINITY);
        public final Vector3f max = new Vector3f(Float.NEGATIVE_INFINITY);
        public final Set<String> colours = new TreeSet<>();
        public final List<Vector2f> uvs = new ArrayList<>();
        public int vertices;

        Buffer(RenderType type) {
            this.type = type;
        }

        @Override
        public VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
            Vector3f position = matrix.transformPosition(new Vector3f(x, y, z));
            min.min(position);
            max.max(position);
            return this;
        }

        @Override
        public VertexConsumer m_6122_(int red, int green, int blue, int alpha) {
            colours.add(red + "," + green + "," + blue + "," + alpha);
            return this;
        }

        @Override
        public VertexConsumer m_7421_(float u, float v) {
            uvs.add(new Vector2f(u, v));
            return this;
        }

        /**
         * Overlay, light and normal are dropped in this stub, while Minecraft's buffers write them
         * into the vertex data.
         */
        @Override
        public VertexConsumer m_86008_(int overlay) {
            return this;
        }

        @Override
        public VertexConsumer m_85969_(int light) {
            return this;
        }

        @Override
        public VertexConsumer m_5601_(float x, float y, float z) {
            return this;
        }

        @Override
        public void m_5752_() {
            vertices++;
        }

        @Override
        public String toString() {
            return String.format("%s %s: %d vertices, colour %s, x %.2f..%.2f, y %.2f..%.2f, z %.2f..%.2f",
                    type.name(), type.texture(), vertices, colours, min.x, max.x, min.y, max.y, min.z, max.z);
        }
    }
}
