// Stand-in for the host (Minecraft): a server's data-driven registries by key; each is made empty on first use and filled by the host.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> Registry<T> lookupOrThrow(ResourceKey<Registry<T>> key) {
        return (Registry<T>) registries.computeIfAbsent(key, k -> new Registry<>(key));
    }

    public <T> Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return lookupOrThrow(ResourceKey.<T>createRegistryKey(key.registry())).get(key.identifier())
                .orElseThrow(() -> new IllegalStateException("Missing " + key));
    }
}
