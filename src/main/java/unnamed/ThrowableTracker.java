/*
 * Associates each Throwable with a shared list of throwables. Stored keys are ThrowableRef entries
 * registered with a ReferenceQueue, and entries whose throwables have been collected are purged at
 * the start of each lookup. A lookup builds a key with no queue, and only a miss inserts a
 * queue-registered key, with putIfAbsent settling races.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ThrowableTracker
{
    public final ConcurrentHashMap<ThrowableRef, List<Throwable>> throwablesByKey;
    public final ReferenceQueue<Throwable> referenceQueue;
    
    public ThrowableTracker() {
        // Initial capacity is 16, load factor 0.75 and concurrency level 10.
        this.throwablesByKey = new ConcurrentHashMap<ThrowableRef, List<Throwable>>(16, 0.75f, 10);
        this.referenceQueue = new ReferenceQueue<Throwable>();
    }
    
    public final List<Throwable> getThrowables(final Throwable t, final boolean b) {
        // drop entries whose throwables have been collected
        Reference<?> poll;
        while ((poll = this.referenceQueue.poll()) != null) {
            this.throwablesByKey.remove(poll);
        }
        // This key has no queue, so it is used only for the lookup and never enqueued.
        final ThrowableRef lookupKey = new ThrowableRef(t, null);
        final List<Throwable> list = this.throwablesByKey.get(lookupKey);
        if (list != null) {
            return list;
        }
        final Vector<Throwable> vector = new Vector<Throwable>(2);
        final List<Throwable> list2 = this.throwablesByKey.putIfAbsent(new ThrowableRef(t, this.referenceQueue), vector);
        // If another thread inserted first, its list is returned and this vector is dropped, so
        // every caller for a throwable shares one list.
        return (list2 == null) ? vector : list2;
    }
}
