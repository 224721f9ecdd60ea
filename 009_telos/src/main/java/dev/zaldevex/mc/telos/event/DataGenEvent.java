/*
 * Mod-bus listener for the data-gathering event that adds the telos block model, blockstate and
 * item model providers to the generator. All three write through one shared pack output and
 * existing-file helper.
 */
package dev.zaldevex.mc.telos.event;

import dev.zaldevex.mc.telos.datagen.DataGen_BlockModelProvider;
import dev.zaldevex.mc.telos.datagen.DataGen_BlockStateProvider;
import dev.zaldevex.mc.telos.datagen.DataGen_ItemModelProvider;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "telos", bus = EventBusSubscriber.Bus.MOD)
public class DataGenEvent {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // Every provider takes includeClient as its flag, so a data run without client output
        // writes none of these assets. TelosClientTest checks the files they produce for both
        // blocks and the three items.
        generator.addProvider(event.includeClient(), new DataGen_BlockModelProvider(output, helper));
        generator.addProvider(event.includeClient(), new DataGen_BlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new DataGen_ItemModelProvider(output, helper));
    }
}
