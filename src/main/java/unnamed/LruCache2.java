/*
 * Keeps at most maxSize entries in an access-ordered LinkedHashMap, dropping the least recently
 * used entry when a put pushes the size past the limit, and counts hits, misses, puts and
 * evictions for toString. A get both reads the value and, through access order, marks it most
 * recently used; eviction is driven by LinkedHashMap calling removeEldestEntry after each
 * insertion.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.StringCompanionObject;

/**
 * A simple least-recently used, evicting cache.
 * Only supports unconditional get and put.
 * Every entry counts as 1 unit.
 */
public final class LruCache2<K, V> {
    /**
     * Changed only through setEvictionCount, which the map's removeEldestEntry calls.
     */
    public int evictionCount;
    public int hitCount;
    public final LinkedHashMap<K, V> map;
    public final int maxSize;
    public int missCount;
    public int putCount;

    public LruCache2(int maxSize) {
        this.maxSize = maxSize;

        if (!(this.maxSize > 0)) {
            throw new IllegalArgumentException(("maxSize=" + maxSize + " <= 0").toString());
        }

        // accessOrder true moves an entry to the tail on get or put, so the head is the least
        // recent; with maxSize 2, put a, put b, get a, put c evicts b, not a.
        this.map = new LinkedHashMap<K, V>(maxSize, 0.75f, true) {

            public Set keySetSuper() {
                return super.keySet();
            }

            public Set entrySetSuper() {
                return super.entrySet();
            }

            public Collection<V> valuesSuper() {
                return super.values();
            }

            // These overrides only forward to the superclass versions and change no behaviour.
            @Override
            public final Set<Map.Entry<K, V>> entrySet() {
                return entrySetSuper();
            }

            @Override
            public final Set<K> keySet() {
                return keySetSuper();
            }

            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                // Returns true only when size exceeds maxSize, and each put adds at most one
                // entry, so one removal brings the map back to maxSize.
                boolean evict = true;
                int size = size();
                LruCache2 lruCache2 = LruCache2.this;
                if (size > lruCache2.getMaxSize()) {
                    LruCache2.setEvictionCount(lruCache2, lruCache2.getEvictionCount() + 1);
                }
                else {
                    evict = false;
                }
                return evict;
            }

            public int sizeSuper() {
                return super.size();
            }

            @Override
            public final int size() {
                return sizeSuper();
            }

            @Override
            public final Collection<V> values() {
                return valuesSuper();
            }

        };
    }

    public final V get(K key) {
        // A stored null value cannot be told apart from a missing key here and counts as a miss.
        Object value = this.map.get(key);
        if (value != null) {
            hitCount++;
        } else {
            missCount++;
            value = null;
        }
        return (V) value;
    }

    public final V put(K key, V value) {
        // Counts replacements of an existing key as well as new insertions; a replacement does not
        // grow the map, so it never evicts.
        this.putCount++;
        return this.map.put(key, value);
    }

    public final int getEvictionCount() {
        return this.evictionCount;
    }

    public final int getMaxSize() {
        return this.maxSize;
    }

    @Override
    public String toString() {
        int hitPercent;
        int accesses = this.hitCount + this.missCount;
        // Integer percentage, truncated: 2 hits and 1 miss give 66, and no accesses give 0 instead
        // of dividing by zero.
        hitPercent = accesses != 0 ? (100 * this.hitCount) / accesses : 0;
        StringCompanionObject kotlinx = StringCompanionObject.INSTANCE;
        return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]", Arrays.copyOf(new Object[]{Integer.valueOf(this.maxSize), Integer.valueOf(this.hitCount), Integer.valueOf(this.missCount), Integer.valueOf(hitPercent)}, 4));
    }

    public static final void setEvictionCount(LruCache2 lruCache2, int i) {
        lruCache2.evictionCount = i;
    }
}
