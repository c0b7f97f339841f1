/*
 * Singleton whose registerAll registers six handler singletons, one after another in a fixed
 * order, on the shared RemoteCallDispatcher instance through registerSyncHandler$default.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class StartupTasks {

    @NotNull
    public static final StartupTasks INSTANCE = new StartupTasks();

    public final void registerAll() {
        RemoteCallDispatcher remoteCallDispatcher = RemoteCallDispatcher.instance;
        // Mask 2 with a null second argument makes registerSyncHandler use its declared default
        // for that parameter, following Kotlin's default-argument convention for $default methods.
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, TrackClickHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, TrackViewCallHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, PageEndTrackHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, RegisterContextPropertiesHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, ExceptionRemoteCallHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, DeviceInfoHandler.INSTANCE, null, 2, null);
    }
}
