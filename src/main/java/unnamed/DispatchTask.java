/*
 * Captures an Uploader, a backend response, events, a transport context and an attempt number.
 * execute forwards them unchanged to the static Uploader.handleResponse and returns its result, so
 * a SynchronizationGuard can run that call as a critical section. create builds the same object as
 * the constructor but returns it typed as the interface. events is a raw Iterable, so its element
 * type is not checked here.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.BackendResponse;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Runs {@link Uploader#handleResponse} with the arguments captured at creation.
 */
public final class DispatchTask implements SynchronizationGuard.CriticalSection {
    public final Uploader store;
    public final BackendResponse backend;
    public final Iterable events;
    public final TransportContext transportContext;
    public final int attemptNumber;

    public DispatchTask(
            Uploader store,
            BackendResponse backend,
            Iterable events,
            TransportContext transportContext,
            int attemptNumber) {
        this.store = store;
        this.backend = backend;
        this.events = events;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    /**
     * Same as the constructor, but typed as SynchronizationGuard.CriticalSection.
     */
    public static SynchronizationGuard.CriticalSection create(
            Uploader store,
            BackendResponse backend,
            Iterable events,
            TransportContext transportContext,
            int attemptNumber) {
        return new DispatchTask(store, backend, events, transportContext, attemptNumber);
    }

    @Override
    public Object execute() {
        return Uploader.handleResponse(
                store, backend, events, transportContext, attemptNumber);
    }
}
