/*
 * Deletes app storage in response to memory-level callbacks. onLevelLow removes only the cache and
 * code-cache directories. onLevelHigh also clears the shared key-value cache, the databases and
 * shared_prefs folders under the data directory, and each directory obtained from getDir for the
 * names in codeCacheDirs. Every deletion goes through deleteDirectory, which skips paths that are
 * missing or are not directories.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import android.content.Context;
import android.os.Build;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebViewCacheCleaner implements MemoryLevelListener {
    /**
     * These are names passed to Context.getDir, not paths.
     */
    public final ArrayList<String> codeCacheDirs;
    public final Context context;

    public WebViewCacheCleaner(Context context) {
        this.context = context;
        this.codeCacheDirs = CollectionsKt.arrayListOf(new String[]{"textures", "webview", "x5webview", "tbs", "tbs_common_share",
                "turingdpf", "turingfd"});
    }

    public final void deleteDirectory(File dir) {
        if (dir.exists()) {
            if (dir.isDirectory()) {
                // Removes the directory and everything under it; the boolean result is ignored, so
                // a partial failure is not reported.
                FilesKt.deleteRecursively(dir);
            }
        }
    }

    @Override
    public void onLevelLow(String tag, int who, long available, int threshold) {
        new StringBuilder().append("onLevelLow: ").append(tag).append(", ").append(who).append(", ").append(available)
                .append(", ").append(threshold);
        clearCodeCaches();
    }

    @Override
    public void onLevelHigh(String tag, int who, long available, int threshold) {
        new StringBuilder().append("onLevelHigh: ").append(tag).append(", ").append(who).append(", ").append(available)
                .append(", ").append(threshold);
        clearAll2();
    }

    public final void clearAll2() {
        clearCodeCaches();
        clearKeyValueStore();
        String dataDir = getDataDirPath();
        // The databases and shared_prefs steps run only when a data path is known, which in the
        // shown code means API 24 and up.
        if (dataDir != null) {
            clearDatabases(dataDir);
            clearSharedPrefs(dataDir);
        }
        clearNamedDirs();
    }

    public final void clearCodeCaches() {
        File cacheDir = context.getCacheDir();
        deleteDirectory(cacheDir);
        File codeCacheDir = context.getCodeCacheDir();
        deleteDirectory(codeCacheDir);
    }

    public final void clearNamedDirs() {
        Context context = this.context;

        for (String name : codeCacheDirs) {
            // getDir creates the directory when it is absent, so each name yields a directory that
            // is then deleted.
            deleteDirectory(context.getDir(name, 0));
        }
    }

    public final void clearDatabases(String dataPath) {
        File databases = new File(dataPath, "databases");
        deleteDirectory(databases);
    }

    public final void clearSharedPrefs(String dataPath) {
        File sharedPrefs = new File(dataPath, "shared_prefs");
        deleteDirectory(sharedPrefs);
    }

    public final void clearKeyValueStore() {
        CacheManager.INSTANCE.getCache().clearAll();
    }

    public final String getDataDirPath() {
        String dataDir;
        // Context.getDataDir exists only from API 24, which is why the version is checked first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File dataDir2 = context.getDataDir();
            return dataDir2.getAbsolutePath();
        } else {
            try {
                dataDir = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.dataDir;
            } catch (Throwable e) {
            }
            // Below API 24 no data directory path is reported.
            return null;
        }
    }

    static {
        new Companion(null);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
