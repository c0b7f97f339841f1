/*
 * Registers the shared sync and async remote handlers on the RemoteCallDispatcher singleton each
 * time init is called.
 */
package unnamed;

public final class TrackingBootstrap {
    public static final TrackingBootstrap instance = new TrackingBootstrap();

    public final void init() {
        RemoteCallDispatcher dispatcher = RemoteCallDispatcher.instance;
        // Passing null with mask 2 leaves the second argument of each register call at its
        // default.
        RemoteCallDispatcher.registerSyncHandler$default(dispatcher, SyncRemoteHandler.instance, null, 2, null);
        RemoteCallDispatcher.registerAsyncHandler$default(dispatcher, AsyncRemoteHandler.instance, null, 2, null);
    }
}
