/*
 * Checks that loading the mod writes the three config files with their defaults, and that edited
 * files, a colour scheme among them, are read back.
 */
package dev.zaldevex.mc.cores.am;

import static org.junit.jupiter.api.Assertions.*;

import dev.zaldevex.core.color.scheme._ColorScheme;
import dev.zaldevex.mc.cores.Cores;
import dev.zaldevex.mc.cores.am.color.ColorSchemeIO;
import dev.zaldevex.mc.cores.am.config.attribute.AttributeConfig;
import dev.zaldevex.mc.cores.am.config.general.GeneralConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Set;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import standin.ModLoader;

class ConfigsTest {
    private static final Path DIR = Path.of(Cores.CONFIG_DIR);

    @Test
    void loadingTheModWritesTheConfigsWithDefaults() throws IOException {
        try (Stream<Path> files = Files.walk(DIR)) {
            // Reverse order visits a directory's files before the directory itself, so each
            // directory is empty when its delete runs and the load starts with no files.
            files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        // Loading on a dedicated server runs common setup, which writes all three files:
        // showTipGui on and no attribute entries.
        ModLoader.load(Cores.MOD_ID, Dist.DEDICATED_SERVER);
        for (String name : new String[]{"color.json", "general.json", "attribute-config.json"}) {
            assertTrue(Files.isRegularFile(DIR.resolve(name)), name);
        }
        assertTrue(Configs.general.getData().showTipGui());
        assertEquals(Set.of(), Configs.attribute.getData().keySet());
        assertNotNull(Configs.color.getData());
    }

    @Test
    void editedConfigsAreReadBack() throws IOException {
        Files.createDirectories(DIR);
        Files.writeString(DIR.resolve("general.json"), "{\"showTipGui\": false}");
        Files.writeString(DIR.resolve("attribute-config.json"), "{\"speed\": {}}");
        // The configs are constructed directly here, so each constructor reads the edited file
        // without a mod load.
        assertFalse(new GeneralConfig().getData().showTipGui());
        assertEquals(Set.of("speed"), new AttributeConfig().getData().keySet());
    }

    @Test
    void aColorSchemeIsWrittenWithItsDefaultAndEditsAreReadBack() throws IOException {
        Path file = Path.of(ColorSchemeIO.FILE_PATH, "night.json");
        // Deleting the file makes the constructor write the default scheme.
        Files.deleteIfExists(file);
        ColorSchemeIO scheme = new ColorSchemeIO("night.json");
        assertTrue(Files.isRegularFile(file));
        assertEquals(ColorSchemeIO.Data.DEFAULT, scheme.getData());
        // replaceFirst changes only the first "normal" value, which the assert expects in border.
        // -16777216 is 0xFF000000 and -65536 is 0xFFFF0000, and the change is seen only after
        // reload.
        Files.writeString(file, Files.readString(file).replaceFirst("\"normal\": -16777216", "\"normal\": -65536"));
        scheme.reload();
        assertEquals(new _ColorScheme.Color(0xFFFF0000, 0xFF000000, 0xFF000000), scheme.getData().border());
    }
}
