/*
 * The store is built on the first lookup, under a double-checked lock on storeLock, and then
 * reused for every later call. A load call therefore only has an effect if it comes before that
 * first lookup. Once the store exists, a later load just sets assetLoader and the built store
 * ignores it.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.util.Objects;

/**
 * {@link ResourceSource} that reads values from a loaded stream or, if none was given, from the context.
 */
public class AssetResourceSource extends ResourceSource {

    public final Object storeLock = new Object();
    public final Context context;
    /**
     * Volatile so the unlocked null check in getStringOrDefault sees a fully built store.
     */
    public volatile KeyValueStore store;
    public AssetStream assetLoader;

    public AssetResourceSource(Context context) {
        this.context = context;
    }

    /**
     * Turns any number of leading slashes into exactly one, e.g. "//a/b" and "a/b" both become
     * "/a/b", so every lookup key has a single leading slash.
     */
    public static String normalizePath(String path) {
        int i;
        for (i = 0; i < path.length() && path.charAt(i) == '/'; i++) {
            /* skip leading slashes */
        }
        return '/' + path.substring(i);
    }

    public static AssetStream streamLoader(final Context context, final InputStream stream) {
        return new AssetStream(context) {
            @Override
            public InputStream getInputStream(Context ctx) {
                return stream;
            }
        };
    }

    @Override
    public String getString(String path) {
        return getStringOrDefault(path, null);
    }

    @Override
    public void load(InputStream inputStream) {
        setAssetLoader(streamLoader(context, inputStream));
    }

    public String getStringOrDefault(String path, String defaultValue) {
        Objects.requireNonNull(path, "path must not be null.");
        if (store == null) {
            synchronized (storeLock) {
                if (store == null) {
                    if (assetLoader != null) {
                        // The loader is used once: its stream is read into the store, and then the
                        // loader is released and cleared.
                        InputStream stream = assetLoader.openStream();
                        store = new StreamKeyValueStore(stream);
                        assetLoader.release();
                        assetLoader = null;
                    } else
                        store = new ContextKeyValueStore(context);
                }
            }
        }
        return store.getString(normalizePath(path), defaultValue);
    }

    /**
     * Sets the asset loader for this source.
     *
     * @param loader Asset loader for this source
     */
    public void setAssetLoader(AssetStream loader) {
        this.assetLoader = loader;
    }
}
