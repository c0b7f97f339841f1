/*
 * Caches values by an input key plus width and height, using pooled CacheKey objects to avoid
 * creating keys. Lookups borrow a key from the pool and return it at once. Stored keys stay in the
 * LRU cache until eviction hands them back to the pool, where the next obtain reuses them.
 */
package unnamed;

import com.bumptech.glide.util.Util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.Queue;

public class MultiKeyCache<A, B> {
  /**
   * Eviction recycles the evicted key, so a stored CacheKey must not be used again after it leaves
   * the cache.
   */
  public final LruCache3<CacheKey<A>, B> cache;

  public MultiKeyCache(long size) {
    this.cache = new LruCache3<CacheKey<A>, B>(size) {
      @Override
      public void onEntryEvicted(@NonNull CacheKey<A> key, @Nullable B value) {
        key.recycle();
      }
    };
  }

  @Nullable
  public B get(A inKey, int width, int height) {
    // The lookup key is only needed for the call, so it goes back to the pool right after the get,
    // whether or not there was a hit.
    CacheKey cacheKey = CacheKey.obtain(inKey, width, height);
    B result = (B) cache.get(cacheKey);
    cacheKey.recycle();
    return result;
  }

  public void put(A inKey, int width, int height, B result) {
    CacheKey cacheKey = CacheKey.obtain(inKey, width, height);
    // The key is not recycled here because the cache now owns it until it is evicted.
    cache.put(cacheKey, result);
  }

  @VisibleForTesting
  public static final class CacheKey<A> {
    /**
     * One pool shared by every cache instance; all access goes through synchronized blocks on the
     * pool itself.
     */
    public static final Queue<CacheKey<?>> pool = Util.createQueue(0);
    public int height;
    public int width;
    public A key;

    public static <A> CacheKey<A> obtain(A id, int width, int height) {
      CacheKey<A> result;
      synchronized (pool) {
        result = (CacheKey<A>) pool.poll();
      }
      if (result == null) {
        result = new CacheKey<>();
      }
      // Reused keys keep their old fields until init overwrites all three.
      result.init(id, width, height);
      return result;
    }

    public final void init(A key, int width, int height) {
      this.key = key;
      this.width = width;
      this.height = height;
    }

    public void recycle() {
      synchronized (pool) {
        pool.offer(this);
      }
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof CacheKey) {
        CacheKey<?> other = (CacheKey<?>) o;
        // Needs a non-null key, since key.equals and key.hashCode are called without checks.
        return width == other.width && height == other.height && key.equals(other.key);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For example, height 2 and width 3 give 31*2+3 = 65, and the result is 65*31 plus the key's
      // hash.
      int result = height;
      result = 31 * result + width;
      result = 31 * result + key.hashCode();
      return result;
    }
  }
}
