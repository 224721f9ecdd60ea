// Stand-in for the host (Minecraft): a reference to a registry entry.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface Holder<T> {
    T value();

    ResourceKey<T> getKey();

    default String getRegisteredName() {
        return getKey() == null ? "unregistered" : getKey().identifier().toString();
    }

    static <T> Holder<T> direct(T value) {
        // Minecraft gives a separate Direct holder here, but this stub gives a Reference with a
        // null key.
        return new Reference<>(null, value);
    }

    class Reference<T> implements Holder<T> {
        private final ResourceKey<T> key;
        private final T value;

        public Reference(ResourceKey<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T value() {
            return value;
        }

        @Override
        public ResourceKey<T> getKey() {
            return key;
        }
    }
}
