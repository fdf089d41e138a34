// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Made by the host, with a name and a game mode: survival, creative or spectator. */
public class Player extends LivingEntity {
    public static final EntityType<Player> TYPE =
            EntityType.Builder.<Player>m_20704_((type, level) -> null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");

    private final String name;
    private final String gameMode;

    public Player(Level level, String name, String gameMode) {
        super(TYPE, level);
        this.name = name;
        this.gameMode = gameMode;
    }

    public boolean m_7500_() {
        return gameMode.equals("creative");
    }

    @Override
    public boolean m_5833_() {
        return gameMode.equals("spectator");
    }

    @Override
    public float m_20192_() {
        return 1.62f;
    }

    public Component m_7755_() {
        return () -> name;
    }

    /** The player's client applies the server's push, so the velocity is spent. */
    @Override
    public void m_7023_(Vec3 travelVector) {
        super.m_7023_(travelVector);
        m_20256_(Vec3.f_82478_);
    }

    @Override
    public String toString() {
        return name;
    }
}
