/*
 * Drains a ReferenceQueue on its own thread, cleaning each reference as it arrives, for as long as
 * the shared entries set is non-empty.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

/**
 * @Description: 清理引用队列的任务.
 */
public final class ReferenceCleanupTask implements Runnable {

    public final ReferenceQueue referenceQueue;
    public final Set entries;

    public ReferenceCleanupTask(ReferenceQueue queue, Set entries) {
        this.referenceQueue = queue;
        this.entries = entries;
    }

    @Override
    public final void run() {
        ReferenceQueue queue = referenceQueue;
        Set set = entries;

        // The set is checked only between removals. If it empties while remove() is blocked, the
        // loop ends after the next enqueued reference. An interrupt is swallowed and does not stop
        // the loop.
        while (!set.isEmpty()) {
            try {
                // 1. 从引用队列取出引用.
                ReferenceQueue referenceQueue1 = queue;
                // Every queued reference must be a CleanableReference, or the cast throws
                // ClassCastException.
                CleanableReference cleanableReference = (CleanableReference) referenceQueue1.remove();
                // 2. 清理引用.
                cleanableReference.clean();
            } catch (InterruptedException unused) {
            }
        }
    }
}
