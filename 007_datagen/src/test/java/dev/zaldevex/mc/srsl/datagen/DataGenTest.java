/*
 * Runs srsl data generation into a temporary folder and compares each expected asset by parsed
 * JSON. For star_remains that means a cube_all block model, a single-variant blockstate and an
 * item model parented to the block model. Each of the three items gets a generated-layer model.
 */
package dev.zaldevex.mc.srsl.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import standin.DataRun;
import standin.ModLoader;

class DataGenTest {
    @Test
    void dataRunWritesModelsAndBlockstate(@TempDir Path out) throws Exception {
        DataRun.run(ModLoader.load("srsl", Dist.CLIENT), out);
        // The expected strings use single quotes and bare keys, which JsonParser's lenient parsing
        // accepts.
        check(out, "models/block/star_remains", "{parent:'minecraft:block/cube_all',textures:{all:'srsl:block/star_remains'}}");
        check(out, "blockstates/star_remains", "{variants:{'':{model:'srsl:block/star_remains'}}}");
        check(out, "models/item/star_remains", "{parent:'srsl:block/star_remains'}");
        for (String id : new String[]{"revelation_stone", "star_remains_essence", "structure_scroll"}) {
            check(out, "models/item/" + id, "{parent:'minecraft:item/generated',textures:{layer0:'srsl:item/" + id + "'}}");
        }
    }

    private static void check(Path out, String file, String expected) throws Exception {
        // Paths resolve under assets/srsl with a .json suffix. The file name is the assertion
        // message, so a failure names the asset, and a missing file makes readString throw.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(Files.readString(out.resolve("assets/srsl/" + file + ".json"))), file);
    }
}
