/*
 * Binds color.json in the shared config directory to ColorConfigData and builds one shared
 * instance when the class loads.
 */
package dev.zaldevex.mc.cores.am.color;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.cores.Cores;

/**
 * 颜色配置
 */
public class ColorConfig extends _JsonConfig<ColorConfigData> {

    public static String FILE;
    public static ColorConfig instance;

    static {
        // Set before instance is built, because the constructor reads FILE; in the other order the
        // path would be null.
        FILE = _File.getFilePath(Cores.CONFIG_DIR, "color.json");
        instance = new ColorConfig();
    }

    public ColorConfig() {
        super(FILE, new ColorConfigData(), new TypeToken<ColorConfigData>() {
        });
    }
}
