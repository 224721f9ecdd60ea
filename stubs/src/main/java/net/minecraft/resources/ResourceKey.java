// Stand-in for the host (Minecraft): the id of an entry together with the registry it belongs to.
package net.minecraft.resources;

import java.util.Objects;

public final class ResourceKey<T> {
    private final Identifier registry;
    private final Identifier identifier;

    /**
     * Each call makes a new key, unlike the host, which interns its keys, so compare keys with
     * equals and not with ==.
     */
    private ResourceKey(Identifier registry, Identifier identifier) {
        this.registry = registry;
        this.identifier = identifier;
    }

    public static <T> ResourceKey<T> create(ResourceKey<? extends net.minecraft.core.Registry<T>> registryKey, Identifier identifier) {
        return new ResourceKey<>(registryKey.identifier, identifier);
    }

    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(Identifier identifier) {
        return new ResourceKey<>(Identifier.withDefaultNamespace("root"), identifier);
    }

    public Identifier identifier() {
        return identifier;
    }

    public Identifier registry() {
        return registry;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourceKey<?> other && registry.equals(other.registry) && identifier.equals(other.identifier);
    }

    @Override
    public int hashCode() {
        return Objects.hash(registry, identifier);
    }

}
