// Stand-in for Minecraft 1.20.1's class of this name, which can't be had here.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;

public class RegistryAccess {
    /**
     * Holds only the damage type registry, unlike the game's, which holds many.
     */
    private final Map<ResourceKey<?>, Registry<?>> registries =
            Map.of(Registries.f_268580_, new Registry<>(Registries.f_268580_, DamageType.class));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> m_175515_(ResourceKey<? extends Registry<? extends T>> registryKey) {
        Registry<?> registry = registries.get(registryKey);
        if (registry == null) throw new IllegalStateException("Missing registry: " + registryKey);
        return (Registry<T>) registry;
    }
}
