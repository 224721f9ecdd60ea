/*
 * At common setup, fills three static fields with the colour, general and attribute configs; they
 * stay null until then. General and attribute are built anew each time, while colour takes
 * ColorConfig's shared instance. Building a config reads its file or writes the defaults.
 */
package dev.zaldevex.mc.cores.am;

import dev.zaldevex.mc.cores.Cores;
import dev.zaldevex.mc.cores.am.color.ColorConfig;
import dev.zaldevex.mc.cores.am.config.attribute.AttributeConfig;
import dev.zaldevex.mc.cores.am.config.general.GeneralConfig;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Loads the mod's config files at common setup; a missing file is written with its defaults.
 */
@EventBusSubscriber(modid = Cores.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public class Configs {
    public static ColorConfig color;
    public static GeneralConfig general;
    public static AttributeConfig attribute;

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        color = ColorConfig.instance;
        general = new GeneralConfig();
        attribute = new AttributeConfig();
    }
}
