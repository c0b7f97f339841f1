/*
 * Singleton that registers the account-related remote-call handlers on the shared
 * RemoteCallDispatcher in one call. It registers five handlers as synchronous and two as
 * asynchronous.
 */
package unnamed;

public final class EventRegistry {
    public static final EventRegistry INSTANCE;

    static {
        INSTANCE = new EventRegistry();
    }

    public final void registerListeners() {
        RemoteCallDispatcher remoteCallDispatcher = RemoteCallDispatcher.instance;
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, LogoutRemoteCallHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, LoginInfoHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, ResetPasswordHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, LoginStateRemoteHandler.INSTANCE, null, 2, null);
        // WxLoginHandler and SessionRemoteCallHandler are the only asynchronous registrations;
        // each of the other handlers is synchronous.
        RemoteCallDispatcher.registerAsyncHandler$default(remoteCallDispatcher, WxLoginHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, ForceLogoutHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerAsyncHandler$default(remoteCallDispatcher, SessionRemoteCallHandler.INSTANCE, null, 2, null);
    }
}
