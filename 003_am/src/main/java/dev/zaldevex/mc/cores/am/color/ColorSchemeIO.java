/*
 * Maps single color-scheme files in a colorSchemes folder of the config directory to a six-color
 * Data record. Each instance handles one file chosen by its relative path, with Data.DEFAULT
 * passed as the default value.
 */
package dev.zaldevex.mc.cores.am.color;

import com.google.gson.reflect.TypeToken;

import dev.zaldevex.core.color.scheme._ColorScheme;
import dev.zaldevex.core.json._JsonConfig;
import dev.zaldevex.core.system._File;
import dev.zaldevex.mc.cores.Cores;

public class ColorSchemeIO extends _JsonConfig<ColorSchemeIO.Data> {

    public static final String FILE_PATH;

    static {
        // Runs once at class load, so the folder is checked and created before any instance uses a
        // file inside it.
        FILE_PATH = _File.getFilePath(Cores.CONFIG_DIR, "colorSchemes");
        // 检查并自动创建文件夹
        _File.checkAndCreateDir(FILE_PATH);
    }

    public record Data(
            _ColorScheme.Color border,
            _ColorScheme.Color text,
            _ColorScheme.Color background,
            _ColorScheme.Color elementBorder,
            _ColorScheme.Color elementText,
            _ColorScheme.Color elementBackground
    ) {

        public static final Data DEFAULT = new Data(
                new _ColorScheme.Color(0xFF000000, 0xFF000000, 0xFF000000),
                new _ColorScheme.Color(0xFFFFFFFF, 0xFF0000FF, 0xFF000000),
                new _ColorScheme.Color(0xFF000000, 0xFF000000, 0xFF000000),
                new _ColorScheme.Color(0xFF000000, 0xFF000000, 0xFF000000),
                new _ColorScheme.Color(0xFFFFFFFF, 0xFF0000FF, 0xFF000000),
                new _ColorScheme.Color(0xFF000000, 0xFF000000, 0xFF000000)
        );
    }

    /**
     * The given path is joined to the colorSchemes folder, so a name such as "dark.json" points to
     * a file inside it. Every instance is given the same DEFAULT record.
     */
    public ColorSchemeIO(String path) {
        super(_File.getFilePath(FILE_PATH, path), Data.DEFAULT, new TypeToken<Data>() {
        });
    }
}
