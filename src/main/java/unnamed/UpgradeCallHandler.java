/*
 * Serves the remote call named upgrade through a shared INSTANCE. onCall looks up AppComponent
 * through Router and passes it the call's context and its manual flag, which is false when that
 * argument is absent.
 */
package unnamed;

import com.zendador.mobile.component.Router;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UpgradeCallHandler implements SyncRemoteCallHandler {
    /**
     * A single shared instance is enough, since onCall reads only its argument and keeps no state.
     */
    public static final UpgradeCallHandler INSTANCE = new UpgradeCallHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        // With no AppComponent registered the call does nothing; either way the caller gets an empty
        // map.
        AppComponent component = Router.INSTANCE.getComponent(AppComponent.class);
        if (component != null) {
            component.upgrade(call.arguments().getContext(), call.arguments().getBoolean("manual", false));
        }
        return new LinkedHashMap<>();
    }

    @Override
    public String method() {
        return "upgrade";
    }
}
