// Stand-in for the host (Minecraft): named saved-data values; numbers and strings are held as plain Java values.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class CompoundTag implements Tag {
    /**
     * Keeps the tag object itself as the saved form and reads back only an object that already is
     * a CompoundTag, throwing IllegalArgumentException otherwise. The host's codec converts
     * through a data format instead.
     */
    public static final Codec<CompoundTag> CODEC = Codec.of(tag -> tag, saved -> {
        if (saved instanceof CompoundTag tag) return tag;
        throw new IllegalArgumentException("Not a compound tag: " + saved);
    });

    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> keySet() {
        return values.keySet();
    }

    public Object getRaw(String key) {
        return values.get(key);
    }

    public void putRaw(String key, Object value) {
        values.put(key, value);
    }

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public Optional<String> getString(String key) {
        return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty();
    }

    public String getStringOr(String key, String fallback) {
        return getString(key).orElse(fallback);
    }

    public Optional<Integer> getInt(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n.intValue()) : Optional.empty();
    }

    public int getIntOr(String key, int fallback) {
        return getInt(key).orElse(fallback);
    }

    public void m_128405_(String key, int value) {
        putInt(key, value);
    }

    /** The number under the key as an int, 0 for none. */
    public int m_128451_(String key) {
        return getIntOr(key, 0);
    }

    /** The number under the key as a float, 0 for none. */
    public float m_128457_(String key) {
        return values.get(key) instanceof Number n ? n.floatValue() : 0;
    }

    public Optional<Long> getLong(String key) {
        return values.get(key) instanceof Number n ? Optional.of(n.longValue()) : Optional.empty();
    }

    public long getLongOr(String key, long fallback) {
        return getLong(key).orElse(fallback);
    }

    public Optional<CompoundTag> getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? Optional.of(c) : Optional.empty();
    }

    public Optional<ListTag> getList(String key) {
        return values.get(key) instanceof ListTag l ? Optional.of(l) : Optional.empty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag other && values.equals(other.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    /**
     * The string form (SNBT).
     */
    @Override
    public String toString() {
        return TagParser.write(this);
    }
}
