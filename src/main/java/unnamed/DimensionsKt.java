/*
 * Keeps the cache directory in a public static field that stays null until setCacheDirectory is
 * called; each call replaces it.
 */
package unnamed;

import java.io.File;

/**
 * The album's cache directory, set by the album config that names one.
 */
public final class DimensionsKt {

    public static File cacheDirectory;

    private DimensionsKt() {
    }

    public static void setCacheDirectory(File directory) {
        cacheDirectory = directory;
    }
}
