/*
 * Glide disk cache factory that asks its DirectoryProvider for a directory each time build runs.
 * It returns an LRU disk cache capped at maxSize there, or null when no usable directory exists.
 */
package unnamed;

import java.io.File;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

public class CacheFactory
        implements DiskCache.Factory {

    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public CacheFactory(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public DiskCache build() {
        File directory = directoryProvider.getDirectory();
        if (directory == null) {
            return null;
        } else {
            // isDirectory short-circuits, so mkdirs runs only when the path is not already a
            // directory; a path that is an existing file fails both and yields null.
            return directory.isDirectory() || directory.mkdirs() ? DiskLruCacheWrapper.create(directory, this.maxSize) : null;
        }
    }

    public interface DirectoryProvider {

        File getDirectory();
    }
}
