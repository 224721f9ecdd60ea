/*
 * Interface for three operations, taking a string, a path string or a Reader, each returning an
 * Object.
 */
package dev.zaldevex.mc.cores.js;

import java.io.Reader;

public interface IJs {
    Object code(final String code);

    Object file(final String path);

    Object file(final Reader reader);
}
