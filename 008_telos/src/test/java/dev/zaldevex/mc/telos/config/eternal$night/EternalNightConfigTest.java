/*
 * Checks the eternal-night config file round trip, deleting the file before and after. Building a
 * config with no file writes the default JSON and loads it, and a new instance reads an edited
 * file. The time limit follows the loaded values both times.
 */
package dev.zaldevex.mc.telos.config.eternal$night;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

class EternalNightConfigTest {
    @Test
    void writesDefaultsThenReadsAnEditedFile() throws Exception {
        Path file = Path.of(EternalNightConfig.FILE);
        Files.deleteIfExists(file);
        try {
            EternalNightConfig config = new EternalNightConfig();
            assertEquals(JsonParser.parseString("{enable:true,lockTime:15000,timeRange:6000}"), JsonParser.parseString(Files.readString(file)));
            assertEquals(new EternalNightConfig.EternalNightData(true, 15000, 6000), config.getDatas());
            // The limit is lockTime plus timeRange: 15000 + 6000 = 21000, and after the edit 13000
            // + 2000 = 15000.
            assertEquals(21000, config.getTimeLimit());

            // Writing over the file and building a new instance shows values are read at
            // construction, not kept from the earlier one.
            Files.writeString(file, "{\"enable\":false,\"lockTime\":13000,\"timeRange\":2000}");
            config = new EternalNightConfig();
            assertEquals(new EternalNightConfig.EternalNightData(false, 13000, 2000), config.getDatas());
            assertEquals(15000, config.getTimeLimit());
        } finally {
            Files.deleteIfExists(file);
        }
    }
}
