package dev.zaldevex.core.other;

import java.util.function.Consumer;

/**
 * A value handed in and out of a call.
 */
public class _Transfer<T> {
    private T value;

    public _Transfer(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
    }

    public void ifPresent(Consumer<T> consumer) {
        if (value != null) consumer.accept(value);
    }
}
