package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Registers the remote call handlers at startup; registerAll should run once, before any dispatch
 * reaches these handlers.
 */
public final class StartupTasks {

    @NotNull
    public static final StartupTasks INSTANCE = new StartupTasks();

    public final void registerAll() {
        RemoteCallDispatcher remoteCallDispatcher = RemoteCallDispatcher.INSTANCE;
        // The null, 2, null arguments use the default-argument bridge: mask 2 leaves the second
        // parameter at its default.
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, TrackClickHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, TrackViewCallHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, RemoteCallHandler3.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, RemoteCallHandler4.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, RemoteCallHandler5.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler$default(remoteCallDispatcher, RemoteCallHandler6.INSTANCE, null, 2, null);
    }
}
