package dev.zaldevex.core.system;

import java.io.File;

/**
 * Paths under the run directory (the working directory).
 */
public class _File {
    private _File() {
    }

    public static String getFilePath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    /**
     * The parts joined under the run directory; a trailing separator in the last part is kept.
     */
    public static String getFileFullPathWithRun(String... parts) {
        return System.getProperty("user.dir") + File.separator + String.join(File.separator, parts);
    }

    public static boolean checkAndCreateDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
