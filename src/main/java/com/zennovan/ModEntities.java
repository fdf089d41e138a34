/*
 * Registers one entity type, "balloon_head", built from ZennoVanEntity::new in the MONSTER
 * category, through a deferred register in the "zennovan" namespace.
 */
package com.zennovan;

import com.zennovan.entity.ZennoVanEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * The "zennovan" namespace must match the one used by the ResourceLocations in ModSounds.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "zennovan");

    /**
     * The supplier runs only when the register fires, and the same "balloon_head" string names
     * both the registry entry and the built type.
     */
    public static final RegistryObject<EntityType<ZennoVanEntity>> BALLOON_HEAD = ENTITY_TYPES.register("balloon_head",
            () -> EntityType.Builder.<ZennoVanEntity>m_20704_(ZennoVanEntity::new, MobCategory.MONSTER)
                    .m_20699_(1.5f, 1.5f)
                    .m_20702_(80)
                    .m_20717_(1)
                    .m_20712_("balloon_head"));
}
