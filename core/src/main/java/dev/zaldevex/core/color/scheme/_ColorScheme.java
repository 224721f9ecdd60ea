/*
 * Holds the Color record of normal, hover and disabled int values; the class itself can't be
 * instantiated.
 */
package dev.zaldevex.core.color.scheme;

public class _ColorScheme {
    private _ColorScheme() {
    }

    public record Color(int normal, int hover, int disabled) {
    }
}
