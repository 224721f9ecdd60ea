/*
 * Runs JavaScript with Rhino against one scope built in the constructor and kept for the object's
 * life, so what one call defines stays visible to later calls. Each call enters its own ES6
 * Context, evaluates, closes it and passes the result through toJava.
 */
package dev.zaldevex.mc.cores.js;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.Wrapper;

/**
 * IJs on Rhino: every run shares one global scope, so what a script defines later code can use.
 */
public class Js implements IJs {
    private final Scriptable scope;

    public Js() {
        try (Context cx = enter()) {
            // A Context is only needed while the standard objects are built; it is closed once
            // they exist.
            scope = cx.initStandardObjects();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        // Set on every entry, so each evaluation parses ES6 syntax such as arrow functions.
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    /**
     * Undefined comes back as null, wrapped Java objects unwrapped and JavaScript strings as String.
     */
    private static Object toJava(Object result) {
        // Wrapper is checked first, so wrapped Java objects come back as themselves. CharSequence
        // covers JavaScript strings that are not String. Numbers pass through as they are, for
        // example 3.0 for 1 + 2.
        if (result instanceof Wrapper wrapper) return wrapper.unwrap();
        if (result instanceof CharSequence text) return text.toString();
        return Undefined.isUndefined(result) ? null : result;
    }

    @Override
    public Object code(final String code) {
        try (Context cx = enter()) {
            return toJava(cx.evaluateString(scope, code, "<code>", 1, null));
        }
    }

    @Override
    public Object file(final String path) {
        try (Reader reader = Files.newBufferedReader(Path.of(path), StandardCharsets.UTF_8)) {
            return run(reader, path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Object file(final Reader reader) {
        return run(reader, "<reader>");
    }

    /**
     * Read failures are rethrown as UncheckedIOException, the same as for a missing path.
     */
    private Object run(Reader reader, String name) {
        try (Context cx = enter()) {
            return toJava(cx.evaluateReader(scope, reader, name, 1, null));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
