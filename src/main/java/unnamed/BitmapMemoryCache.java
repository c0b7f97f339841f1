/*
 * Size-bounded LRU cache of CachedResource values keyed by CacheKey. Each entry is weighed by
 * getSize, and the registered listener is told about every evicted non-null resource. On
 * memory-trim callbacks the cache is emptied or halved, depending on the level.
 */
package unnamed;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BitmapMemoryCache extends SizedLruCache<CacheKey, CachedResource<?>> implements ResourceCache {
    public ResourceCache.Listener listener;

    public BitmapMemoryCache(long maxSize) {
        super(maxSize);
    }

    @Override  // unnamed.SizedLruCache
    public void onEntryEvicted(@NonNull CacheKey key, @Nullable CachedResource<?> resource) {
        // The listener is read once into a local; with no listener or a null resource, nothing is
        // reported.
        ResourceCache.Listener currentListener = this.listener;
        if(currentListener != null && resource != null) {
            currentListener.onResourceRemoved(resource);
        }
    }

    @Override  // unnamed.ResourceCache
    public void setListener(@NonNull ResourceCache.Listener listener) {
        this.listener = listener;
    }

    @Override  // unnamed.SizedLruCache
    public int sizeOf(@Nullable CachedResource<?> resource) {
        if(resource == null) {
            return super.sizeOf(null);
        }
        return resource.getSize();
    }

    @Override  // unnamed.ResourceCache
    @SuppressLint({"InlinedApi"})
    public void trimMemory(int level) {
        // Levels of 40 (TRIM_MEMORY_BACKGROUND) and above clear everything. Levels 20 to 39 and 15
        // (TRIM_MEMORY_RUNNING_CRITICAL) trim to half the maximum, so a 100 MB cache at level 20
        // is evicted down to 50 MB. All other levels are ignored.
        if(level >= 40) {
            this.evictAll();
            return;
        }
        if(level < 20 && level != 15) {
            return;
        }
        this.evict(this.getMaxSize() / 2L);
    }
}
