/*
 * Mod-bus listener for the data-gathering event that adds the srsl block model, blockstate and
 * item model providers to the generator, all writing through one shared pack output and file
 * helper.
 */
package dev.zaldevex.mc.srsl.datagen;

import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

@EventBusSubscriber(modid = "srsl", bus = EventBusSubscriber.Bus.MOD)
public class DataGenEvent {
    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper helper = event.getExistingFileHelper();
        // Each provider is added with includeClient as its flag, so none of them runs in a data
        // run that leaves client assets out.
        generator.addProvider(event.includeClient(), new BlockModelProviderDatagen(output, helper));
        generator.addProvider(event.includeClient(), new DataGen_BlockStateProvider(output, helper));
        generator.addProvider(event.includeClient(), new DataGen_ItemModelProvider(output, helper));
    }
}
