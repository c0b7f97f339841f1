/*
 * Packs an Uploader, a transport context and an attempt number into a CriticalSection, so the
 * reschedule runs inside a SynchronizationGuard. Constructing it does nothing. When the guard
 * calls execute, it passes the three stored values to the static Uploader.reschedule and returns
 * that method's result as the section's result.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Schedules the next attempt of a context through {@link Uploader#reschedule}.
 */
public final class RescheduleTask implements SynchronizationGuard.CriticalSection {
    public final Uploader owner;
    public final TransportContext transportContext;
    public final int attemptNumber;

    public RescheduleTask(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        this.owner = uploader;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    public static SynchronizationGuard.CriticalSection create(Uploader uploader, TransportContext transportContext, int attemptNumber) {
        return new RescheduleTask(uploader, transportContext, attemptNumber);
    }

    @Override
    public Object execute() {
        return Uploader.reschedule(this.owner, this.transportContext, this.attemptNumber);
    }
}
