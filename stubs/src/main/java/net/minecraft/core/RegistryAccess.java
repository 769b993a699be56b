// Stand-in for Minecraft's RegistryAccess: the game's registries, by registry key.
package net.minecraft.core;

import java.util.Map;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {
    record Frozen(Map<ResourceKey<?>, HolderGetter<?>> registries) implements RegistryAccess {
        @SuppressWarnings("unchecked")
        public <T> HolderGetter<T> lookupOrThrow(ResourceKey<T> registry) {
            HolderGetter<?> getter = registries.get(registry);
            if (getter == null) {
                throw new IllegalStateException("Missing registry: " + registry.location());
            }
            return (HolderGetter<T>) getter;
        }
    }
}
