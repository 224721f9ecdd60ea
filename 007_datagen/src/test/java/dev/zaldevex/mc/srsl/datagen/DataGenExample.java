/*
 * Runs srsl data generation into a folder and prints every written file, in sorted path order,
 * with its content squeezed onto one line.
 */
package dev.zaldevex.mc.srsl.datagen;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import net.neoforged.api.distmarker.Dist;
import standin.DataRun;
import standin.ModLoader;

/** The data run: SRSL's providers write their files into the folder given (default "generated"). */
public class DataGenExample {
    public static void main(String[] args) throws Exception {
        // The first argument, if there is one, names the output folder; otherwise "generated"
        // under the working directory is used.
        Path out = Path.of(args.length > 0 ? args[0] : "generated");
        DataRun.run(ModLoader.load("srsl", Dist.CLIENT), out);
        try (Stream<Path> files = Files.walk(out)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> System.out.println(f + ": " + read(f)));
        }
    }

    private static String read(Path file) {
        try {
            // Every whitespace run is removed, including any inside string values, so each file
            // prints on one line.
            return Files.readString(file).replaceAll("\\s+", "");
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
