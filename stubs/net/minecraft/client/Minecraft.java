// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.ModLoader;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /** Full light, packed as sky 15 << 20 | block 15 << 4. */
    private static final int FULL_BRIGHT = 0xF000F0;

    private ClientPacketListener connection;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** Null when not connected. */
    public ClientPacketListener m_91403_() {
        return connection;
    }

    /** Host: connects the client, or disconnects it with null. */
    public void setConnection(ClientPacketListener connection) {
        this.connection = connection;
    }

    /** Host: the client's copy of a server entity, in a client level that holds the same players. */
    public Entity clientCopy(Entity entity) {
        Level server = entity.m_9236_();
        Level client = new Level(server.m_46472_(), 0, true);
        server.m_6907_().forEach(client::m_7967_);
        Entity copy = entity.getType().m_20615_(client);
        copy.syncFrom(entity);
        client.m_7967_(copy);
        return copy;
    }

    /** Host: one frame of the entity's client copy, drawn at partial tick 0 by the registered renderer. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public MultiBufferSource.BufferSource render(Entity entity) {
        Entity copy = clientCopy(entity);
        EntityRenderer renderer = ModLoader.RENDERERS.get(entity.getType()).create(new EntityRendererProvider.Context());
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        renderer.m_7392_(copy, copy.m_146908_(), 0f, new PoseStack(), buffers, FULL_BRIGHT);
        return buffers;
    }
}
