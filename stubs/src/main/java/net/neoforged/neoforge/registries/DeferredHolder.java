// Stand-in for the host (NeoForge): a registry entry that is filled in when its registry fires.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    public DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /**
     * Only DeferredRegister binds here; NeoForge's holder also finds its entry in the registry
     * when first read.
     */
    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) throw new NullPointerException("Registry entry not present: " + key.identifier());
        return value;
    }

    @Override
    public R value() {
        return get();
    }

    @Override
    public ResourceKey<R> getKey() {
        return key;
    }

    public ResourceLocation getId() {
        return ResourceLocation.fromNamespaceAndPath(key.identifier().getNamespace(), key.identifier().getPath());
    }

}
