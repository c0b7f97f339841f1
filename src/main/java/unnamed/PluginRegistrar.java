package unnamed;

import com.zendador.max.common.webview.js.common.JsCallLocation;

public final class PluginRegistrar {
    public static final PluginRegistrar INSTANCE = new PluginRegistrar();

    public final void registerPlugins() {
        RemoteCallDispatcher remoteCallDispatcher = RemoteCallDispatcher.instance;
        // The 2 is a default-argument mask: the null second argument is replaced by its default.
        // Three app-level calls register before the dial handler.
        RemoteCallDispatcher.registerSyncHandler$default(remoteCallDispatcher, OpenAppSettingsHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerAsyncHandler$default(remoteCallDispatcher, PrivacyPermissionHandler.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerAsyncHandler$default(remoteCallDispatcher, JsCallLocation.INSTANCE, null, 2, null);
        RemoteCallDispatcher.registerAsyncHandler$default(remoteCallDispatcher, DialHandler.INSTANCE, null, 2, null);
    }
}
