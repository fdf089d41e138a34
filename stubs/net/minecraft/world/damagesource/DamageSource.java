// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, Entity causingEntity) {
        this.type = type;
        this.causingEntity = causingEntity;
    }

    public Entity m_7639_() {
        return causingEntity;
    }

    /** The damage type's id, as the log prints it. */
    @Override
    public String toString() {
        return type.key().location().toString();
    }
}
