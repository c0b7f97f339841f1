/*
 * Size-bounded cache keyed by T. put charges each value sizeOf units, and when the total passes
 * maxSize the least recently used entries are removed and reported to onEntryEvicted. Subclasses
 * tune the cache by overriding sizeOf and onEntryEvicted, and the work that changes state runs in
 * methods synchronized on the instance.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache3<T, Y> {

    public final Map<T, Entry2<Y>> map;

    /**
     * Sum of the sizes recorded in the stored entries.
     */
    public long size;

    public long maxSize;

    public LruCache3(long maxSize) {
        // access-ordered so that iteration starts at the least recently used entry
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = maxSize;
    }

    public void evictAll() {
        evict(0L);
    }

    @Nullable
    public synchronized Y get(@NonNull T key) {
        // Lookups reorder the access-ordered map, making this key the most recently used.
        Entry2<Y> entry = this.map.get(key);
        return entry != null ? entry.value : null;
    }

    public final void trimToSize() {
        evict(maxSize);
    }

    public synchronized long getMaxSize() {
        return maxSize;
    }

    @Nullable
    public synchronized Y put(@NonNull T key, @Nullable Y value) {
        long itemSize = (long) sizeOf(value);
        long limit = this.maxSize;
        // A value as large as the whole budget is never stored. With maxSize 10, a value sized 10
        // goes straight to onEntryEvicted, and any existing entry for the key stays.
        if (itemSize >= limit) {
            onEntryEvicted(key, value);
            return null;
        }
        if (value != null) {
            this.size += itemSize;
        }
        Entry2<Y> put = this.map.put(key, value == null ? null : new Entry2(value, (int) itemSize));
        // When an entry is replaced, its recorded size is subtracted, and the old value is
        // reported as evicted only if it differs from the new one.
        if (put != null) {
            this.size -= (long) put.size;
            if (!put.value.equals(value)) {
                onEntryEvicted(key, put.value);
            }
        }
        trimToSize();
        return put != null ? put.value : null;
    }

    @Nullable
    public synchronized Y remove(@NonNull T key) {
        Entry2<Y> del_entry = this.map.remove(key);
        if (del_entry == null) {
            return null;
        }
        this.size -= (long) del_entry.size;
        return del_entry.value;
    }

    public synchronized void evict(long targetSize) {
        // Each pass removes the first entry in iteration order, the least recently used. With
        // maxSize 2 and unit sizes, putting A, B and then C evicts A.
        while (this.size > targetSize) {
            Iterator<Map.Entry<T, Entry2<Y>>> it = this.map.entrySet().iterator();
            Map.Entry<T, Entry2<Y>> eldest = it.next();
            Entry2<Y> value = eldest.getValue();
            this.size -= value == null ? 0L : (long) value.size;
            T key = eldest.getKey();
            it.remove();
            onEntryEvicted(key, value == null ? null : value.value);
        }
    }

    public void onEntryEvicted(@NonNull T key, @Nullable Y value) {
    }

    /**
     * The default of 1 makes maxSize a count of entries.
     */
    public int sizeOf(@Nullable Y value) {
        return 1;
    }

    /**
     * Stores the size computed at insertion, so removal subtracts exactly what was added.
     */
    public static final class Entry2<Y> {

        public final Y value;

        public final int size;

        public Entry2(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
