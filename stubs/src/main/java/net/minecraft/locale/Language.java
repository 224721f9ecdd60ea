// Stand-in for the host (Minecraft): en_us translations read from every assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Language {
    private static Language instance;
    private final Map<String, String> table = new HashMap<>();

    public static synchronized Language getInstance() {
        if (instance == null) instance = new Language();
        return instance;
    }

    private Language() {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL namespaces : Collections.list(loader.getResources("assets"))) {
                // Only assets folders on disk are read, and any packed in a jar are skipped,
                // though the host loads its own en_us.json from its jar.
                if (!"file".equals(namespaces.getProtocol())) continue;
                java.io.File[] dirs = new java.io.File(namespaces.toURI()).listFiles(java.io.File::isDirectory);
                if (dirs == null) continue;
                for (java.io.File dir : dirs) {
                    java.io.File file = new java.io.File(dir, "lang/en_us.json");
                    if (!file.isFile()) continue;
                    try (Reader reader = new InputStreamReader(file.toURI().toURL().openStream(), StandardCharsets.UTF_8)) {
                        table.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {
                        }.getType()));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getOrDefault(String key) {
        return table.getOrDefault(key, key);
    }

}
