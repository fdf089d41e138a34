// Stand-in for Forge 47's class of this name, which can't be had here.
package net.minecraftforge.event.entity;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    private final Map<EntityType<?>, AttributeSupplier> table;

    public EntityAttributeCreationEvent(Map<EntityType<?>, AttributeSupplier> table) {
        this.table = table;
    }

    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        // A type put twice is silently replaced here; Forge's put throws IllegalStateException on
        // a duplicate entry.
        table.put(type, supplier);
    }
}
