/*
 * Mod entry point: prepares the config directory when the class loads and, when constructed,
 * registers the mod's attachment types on the mod event bus.
 */
package dev.zaldevex.mc.ax;

import com.mojang.logging.LogUtils;

import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.ax.register.DataRegister;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

@Mod(AreaX.MOD_ID)
public class AreaX {

    public static final String MOD_ID = "ax";
    public static final Logger LOGGER = LogUtils.getLogger();

    public static final String CONFIG_DIR = _File.getFileFullPathWithRun("config", "AreaX");

    static {
        // Runs at class load, ahead of the constructor.
        _File.checkAndCreateDir(CONFIG_DIR);
    }

    public AreaX(IEventBus modEventBus, ModContainer modContainer) {
        DataRegister.register(modEventBus);
    }

}
