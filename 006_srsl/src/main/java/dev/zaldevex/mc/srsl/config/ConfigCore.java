/*
 * Builds the config/NekoEnchantment/ path once and passes it to checkAndCreateDir when the class
 * loads; calling the empty init only forces that load.
 */
package dev.zaldevex.mc.srsl.config;

import dev.zaldevex.core.system._File;

public class ConfigCore
{

    public static final String ConfigDir = _File.getFileFullPathWithRun("config/NekoEnchantment/");

    static
    {
        _File.checkAndCreateDir(ConfigDir);
    }

    public static void init()
    {
    }
}
