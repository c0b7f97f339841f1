/*
 * A critical section for the datatransport SynchronizationGuard. When the guard runs it, execute
 * calls cleanUp on the stored EventStore and returns cleanUp's int result, boxed.
 */
package unnamed;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Cleans up the event store before an upload.
 */
public final class EventStoreTask implements SynchronizationGuard.CriticalSection {
    public final EventStore store;

    public EventStoreTask(EventStore eventStore) {
        this.store = eventStore;
    }

    /**
     * Does the same as the constructor, but is typed as the interface.
     */
    public static SynchronizationGuard.CriticalSection create(EventStore eventStore) {
        return new EventStoreTask(eventStore);
    }

    @Override
    public Object execute() {
        return Integer.valueOf(this.store.cleanUp());
    }
}
