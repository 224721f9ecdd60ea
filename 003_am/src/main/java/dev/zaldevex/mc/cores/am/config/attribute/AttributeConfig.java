/*
 * Binds attribute-config.json in the shared config directory to a map from string keys to
 * AttributeData, with AttributeData.DEFAULT passed as the default.
 */
package dev.zaldevex.mc.cores.am.config.attribute;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.cores.Cores;

import java.util.Map;

public class AttributeConfig extends _JsonConfig<Map<String, AttributeData>> {

    public static final String FILE_PATH;

    static {
        FILE_PATH = _File.getFilePath(Cores.CONFIG_DIR, "attribute-config.json");
    }

    public AttributeConfig() {
        // The anonymous TypeToken subclass keeps the full Map generic type at runtime so Gson can
        // read it.
        super(FILE_PATH, AttributeData.DEFAULT, new TypeToken<Map<String, AttributeData>>() {
        });
    }
}
