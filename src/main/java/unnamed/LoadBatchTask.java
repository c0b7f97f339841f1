/*
 * Packs an Uploader and a TransportContext into a SynchronizationGuard.CriticalSection, so a guard
 * can run the batch load as one critical section and hand back whatever Uploader.loadBatch
 * returns.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Loads the next batch of events of a context through {@link Uploader#loadBatch}.
 */
public final class LoadBatchTask implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final TransportContext transportContext;

    public LoadBatchTask(Uploader uploader, TransportContext transportContext) {
        this.owner = uploader;
        this.transportContext = transportContext;
    }

    /**
     * A factory typed as the interface, so callers see only a CriticalSection.
     */
    public static SynchronizationGuard.CriticalSection create(Uploader uploader, TransportContext transportContext) {
        return new LoadBatchTask(uploader, transportContext);
    }

    @Override
    public Object execute() {
        return Uploader.loadBatch(this.owner, this.transportContext);
    }
}
