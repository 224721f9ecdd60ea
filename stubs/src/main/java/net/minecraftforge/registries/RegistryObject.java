// Stand-in for the host (Forge): a registry entry known by its id, filled in when its registry fires.
package net.minecraftforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation id;
    private Registry<T> registry;
    private T value;

    RegistryObject(ResourceLocation id) {
        this.id = id;
    }

    /**
     * A reference to the entry registered elsewhere under the id, looked up when first asked for.
     */
    public static <T> RegistryObject<T> create(ResourceLocation id, Registry<T> registry) {
        RegistryObject<T> object = new RegistryObject<>(id);
        object.registry = registry;
        return object;
    }

    void bind(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null && registry != null) value = registry.getValue(Identifier.fromNamespaceAndPath(id.getNamespace(), id.getPath()));
        if (value == null) throw new NullPointerException("Nothing registered yet under " + id);
        return value;
    }

    public ResourceLocation getId() {
        return id;
    }
}
