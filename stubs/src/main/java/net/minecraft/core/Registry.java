// Stand-in for the host (Minecraft): ids to entries, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final ResourceKey<Registry<T>> key;
    private final Map<Identifier, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();

    private static final List<Registry<?>> ALL = new ArrayList<>();

    public Registry(ResourceKey<Registry<T>> key) {
        this.key = key;
        ALL.add(this);
    }

    /**
     * Every registry made so far, in creation order; the loader fires each.
     */
    public static List<Registry<?>> all() {
        return List.copyOf(ALL);
    }

    public ResourceKey<Registry<T>> key() {
        return key;
    }

    /**
     * Registration never closes in this stub, while Minecraft's registries throw once they are
     * frozen.
     */
    public Holder.Reference<T> register(Identifier id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        Holder.Reference<T> holder = new Holder.Reference<>(ResourceKey.create(key, id), value);
        byId.put(id, holder);
        // A value registered under a second id is accepted here, and getKey then gives the newer
        // id; Minecraft rejects a duplicate value.
        byValue.put(value, holder);
        return holder;
    }

    public Optional<Holder.Reference<T>> get(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public T getValue(Identifier id) {
        Holder.Reference<T> holder = byId.get(id);
        return holder == null ? null : holder.value();
    }

    /**
     * Null for an entry that is not registered.
     */
    public Identifier getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.getKey().identifier();
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? Holder.direct(value) : holder;
    }

    public Collection<Holder.Reference<T>> holders() {
        return byId.values();
    }
}
