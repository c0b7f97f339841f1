package unnamed;

public final class PluginRegistrar {
    public static final PluginRegistrar INSTANCE = new PluginRegistrar();

    public final void registerPlugins() {
        RemoteCallDispatcher remoteCallDispatcher = RemoteCallDispatcher.INSTANCE;
        // The 2 is a default-argument mask: the null second argument is replaced by its default.
        // The three plugins register before the dial handler.
        RemoteCallDispatcher.register(remoteCallDispatcher, TimeoutPlugin.INSTANCE, null, 2, null);
        RemoteCallDispatcher.register(remoteCallDispatcher, RetryPlugin.INSTANCE, null, 2, null);
        RemoteCallDispatcher.register(remoteCallDispatcher, LoggingPlugin.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerHandler(remoteCallDispatcher, DialHandler.INSTANCE, null, 2, null);
    }
}
