/*
 * Checks that code, a file path and a Reader all run in one Js scope with converted results, and
 * how failures come out.
 */
package dev.zaldevex.mc.cores.js;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class JsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty scope.
     */
    private final IJs js = new Js();

    @Test
    void runsCodeAFileByPathAndAReaderInOneScope() throws IOException {
        assertEquals(3.0, ((Number) js.code("1 + 2")).doubleValue());
        Path script = Files.writeString(Path.of("square.js"), "function square(x) { return x * x; }\nsquare(4);");
        assertEquals(16.0, ((Number) js.file(script.toString())).doubleValue());
        assertEquals("ab", js.file(new StringReader("'a' + 'b'")));
        // square was defined by the file above, so it is still callable from later code.
        assertEquals(25.0, ((Number) js.code("square(5)")).doubleValue());
        // A declaration evaluates to undefined, which comes back as null.
        assertNull(js.code("var unset;"));
    }

    @Test
    void aMissingFileOrBadCodeFails() {
        assertThrows(UncheckedIOException.class, () -> js.file("no-such.js"));
        assertThrows(RuntimeException.class, () -> js.code("nope("));
    }
}
