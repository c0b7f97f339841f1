/*
 * Lazily builds one value per key with the subclass's create and keeps it in a HashMap for later
 * calls.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.RecentlyNonNull;

import java.util.HashMap;
import java.util.Map;

public abstract class MemoizedCache<K, V> {
    @GuardedBy("instances")
    public final Map<K, V> cache = new HashMap<>();

    @RecentlyNonNull
    public abstract V create(@RecentlyNonNull K key);

    @RecentlyNonNull
    public V getOrCreate(@RecentlyNonNull K key) {
        synchronized (cache) {
            // The map's lock is held across lookup and creation, so concurrent callers for one key
            // get one instance.
            if (cache.containsKey(key)) {
                return cache.get(key);
            }
            V created = create(key);
            cache.put(key, created);
            return created;
        }
    }
}
