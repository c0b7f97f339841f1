/*
 * Holds one process-wide key-value store in a static field. init stores the given store and
 * initializes it with the context, debug flag, label, version and base directory. getCache hands
 * the store back after calling selectStore(null) on it. getCache must come after init, or it
 * throws an uninitialized-property exception.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class CacheManager {
    public static final CacheManager instance = new CacheManager();
    /** The same instance, under the name most callers use. */
    public static final CacheManager INSTANCE = instance;
    /**
     * Static, so both instance names share this one store; each later init replaces it.
     */
    public static KeyValueStore2 cache;

    public final void init(Context context, boolean debug, String logLabel, KeyValueStore2 iCache, int cacheVersion, String baseDir) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(iCache, "iCache");
        cache = iCache;
        KeyValueStore2 store = cache;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        store.initialize(context, debug, logLabel, cacheVersion, baseDir);
    }

    public final KeyValueStore2 getCache() {
        KeyValueStore2 store = cache;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        // Every call selects the default store before returning it.
        store.selectStore((String) null);
        store = cache;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cache");
        }

        return store;
    }
}
