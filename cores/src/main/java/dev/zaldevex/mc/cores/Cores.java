/*
 * Marks the mod entry class under its id and creates the config folder below the run directory
 * when the class loads.
 */
package dev.zaldevex.mc.cores;

import dev.zaldevex.core.system._File;

import net.neoforged.fml.common.Mod;

@Mod(Cores.MOD_ID)
public class Cores {
    public static final String MOD_ID = "cores";
    public static final String CONFIG_DIR = _File.getFileFullPathWithRun("config", "Cores");

    static {
        _File.checkAndCreateDir(CONFIG_DIR);
    }
}
