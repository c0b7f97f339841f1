/*
 * Answers the remote call named by method() by showing the force-logout dialog with the call's
 * "message" argument (empty string if absent). It replies with an empty map.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ForceLogoutHandler implements SyncRemoteCallHandler {
    public static final ForceLogoutHandler INSTANCE = new ForceLogoutHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        ForceLogoutManager.INSTANCE.showForceLogoutDialog(
                call.arguments().getString("message", ""));
        return new LinkedHashMap<>();
    }

    @Override
    public String method() {
        return "login/forceLoginOff";
    }
}
