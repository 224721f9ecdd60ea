// Stand-in for the host (DataFixerUpper): turns a value into its saved form (a tag, a string, a number) and back.
package com.mojang.serialization;

import java.util.function.Function;

public interface Codec<A> {
    Object encode(A value);

    /**
     * Throws IllegalArgumentException when the saved form does not fit.
     */
    A decode(Object saved);

    static <A> Codec<A> of(Function<? super A, ?> encoder, Function<Object, ? extends A> decoder) {
        return new Codec<>() {
            @Override
            public Object encode(A value) {
                return encoder.apply(value);
            }

            @Override
            public A decode(Object saved) {
                return decoder.apply(saved);
            }
        };
    }

    /**
     * Encodes with the primary; decodes with it, or else with the alternative.
     */
    static <A> Codec<A> withAlternative(Codec<A> primary, Codec<? extends A> alternative) {
        return of(primary::encode, saved -> {
            try {
                return primary.decode(saved);
            } catch (IllegalArgumentException e) {
                return alternative.decode(saved);
            }
        });
    }

    default <B> Codec<B> xmap(Function<? super A, ? extends B> to, Function<? super B, ? extends A> from) {
        return of(value -> encode(from.apply(value)), saved -> to.apply(decode(saved)));
    }
}
