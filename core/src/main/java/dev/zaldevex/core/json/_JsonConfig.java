/*
 * Reads a JSON file into a value of T with one pretty-printing Gson shared by all instances, first
 * writing the default JSON when the file does not exist. Each constructor ends in reload, so data
 * already holds the parsed value, or is empty after an error, by the time construction returns.
 * reload can be called again to pick up edits, and ifPresent and getData only read its last
 * result.
 */
package dev.zaldevex.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A JSON file read with Gson into T. Where the file is missing the defaults are written to it
 * first; with nothing loaded, data is empty.
 */
public class _JsonConfig<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(_JsonConfig.class);
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path file;
    private final String defaultJson;
    private final TypeToken<T> type;
    protected Optional<T> data = Optional.empty();

    public _JsonConfig(String file, T defaults, TypeToken<T> type) {
        // The defaults are serialised with the same type token that reload parses with, so the
        // written file reads back as T.
        this(file, GSON.toJson(defaults, type.getType()), type);
    }

    public _JsonConfig(String file, String defaultJson, TypeToken<T> type) {
        this.file = Path.of(file);
        this.defaultJson = defaultJson;
        this.type = type;
        reload();
    }

    public void reload() {
        try {
            // An existing file is left as it is, even one that fails to parse.
            if (Files.notExists(file)) {
                if (file.getParent() != null) Files.createDirectories(file.getParent());
                try (Writer writer = Files.newBufferedWriter(file, StandardCharsets.UTF_8)) {
                    writer.write(defaultJson);
                }
            }
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                // Gson gives null for an empty file, which ofNullable turns into empty data.
                data = Optional.ofNullable(GSON.fromJson(reader, type));
            }
        } catch (IOException | RuntimeException e) {
            LOGGER.error("cannot load {}", file, e);
            data = Optional.empty();
        }
    }

    public void ifPresent(Consumer<T> consumer) {
        data.ifPresent(consumer);
    }

    public T getData() {
        return data.orElse(null);
    }

    public T getDatas() {
        return getData();
    }
}
