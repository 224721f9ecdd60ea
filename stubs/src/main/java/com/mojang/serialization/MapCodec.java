// Stand-in for the host (DataFixerUpper): a codec whose saved form is the entries of a compound tag.
package com.mojang.serialization;

import net.minecraft.nbt.CompoundTag;

public interface MapCodec<A> {
    void encode(A value, CompoundTag map);

    A decode(CompoundTag map);

    /**
     * The codec's saved form must be a compound tag; its entries go into the map.
     */
    static <A> MapCodec<A> assumeMapUnsafe(Codec<A> codec) {
        return new MapCodec<>() {
            @Override
            public void encode(A value, CompoundTag map) {
                if (!(codec.encode(value) instanceof CompoundTag tag)) throw new IllegalStateException("Not a map: " + value);
                tag.keySet().forEach(key -> map.putRaw(key, tag.getRaw(key)));
            }

            @Override
            public A decode(CompoundTag map) {
                return codec.decode(map);
            }
        };
    }
}
