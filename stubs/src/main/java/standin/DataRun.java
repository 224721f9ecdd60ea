// Stand-in for the host's data run: posts the gather-data event on a loaded mod's bus and runs the providers it added, writing into the output folder.
package standin;

import java.io.IOException;
import java.nio.file.Path;

import net.minecraft.data.DataGenerator;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    private DataRun() {
    }

    public static void run(ModContainer mod, Path output) throws IOException {
        DataGenerator generator = new DataGenerator(output);
        mod.getEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), true));
        generator.run();
    }
}
