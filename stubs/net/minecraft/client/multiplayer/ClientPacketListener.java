// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class ClientPacketListener {
    private final List<PlayerInfo> players = new ArrayList<>();

    public Collection<PlayerInfo> m_105142_() {
        return players;
    }

    /** Host: a player joined; the list holds it with a skin texture of its own. */
    public void addPlayer(Player player) {
        players.add(new PlayerInfo(new ResourceLocation("skins/" + player.m_20148_())));
    }
}
