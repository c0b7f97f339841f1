package unnamed;

/**
 * Runs {@link Uploader#handleResponse} with the arguments captured at creation.
 */
public final class DispatchTask implements SyncGuard.Task {
    public final Uploader store;
    public final com.google.android.datatransport.runtime.backends.OooO0o backend;
    public final Iterable events;
    public final DeliveryContext transportContext;
    public final int attemptNumber;

    /**
     * All arguments are stored by reference; events is not copied.
     */
    public DispatchTask(
            Uploader store,
            com.google.android.datatransport.runtime.backends.OooO0o backend,
            Iterable events,
            DeliveryContext transportContext,
            int attemptNumber) {
        this.store = store;
        this.backend = backend;
        this.events = events;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    /**
     * Same as the constructor, but typed as SyncGuard.Task.
     */
    public static SyncGuard.Task create(
            Uploader store,
            com.google.android.datatransport.runtime.backends.OooO0o backend,
            Iterable events,
            DeliveryContext transportContext,
            int attemptNumber) {
        return new DispatchTask(store, backend, events, transportContext, attemptNumber);
    }

    /**
     * Every call repeats handleResponse with the same captured arguments, including the same
     * attemptNumber.
     */
    @Override
    public Object execute() {
        return Uploader.handleResponse(
                store, backend, events, transportContext, attemptNumber);
    }
}
