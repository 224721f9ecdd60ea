/*
 * Binds general.json in the shared config directory to GeneralConfigData. Unlike ColorConfig, this
 * class holds no shared instance, so each caller constructs its own.
 */
package dev.zaldevex.mc.cores.am.config.general;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.cores.Cores;

public class GeneralConfig extends _JsonConfig<GeneralConfigData> {

    public static final String FILE_PATH;

    static {
        FILE_PATH = _File.getFilePath(Cores.CONFIG_DIR, "general.json");
    }

    public GeneralConfig() {
        // The default value has showTipGui set to true.
        super(FILE_PATH, new GeneralConfigData(true), new TypeToken<GeneralConfigData>() {
        });
    }
}
