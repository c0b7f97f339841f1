/*
 * Handles the synchronous remote call "login/resetPassword" by opening the login home screen with
 * the call's context and replying with an empty map.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ResetPasswordHandler implements SyncRemoteCallHandler {

    public static final ResetPasswordHandler INSTANCE = new ResetPasswordHandler();

    @Override
    public String method() {
        return "login/resetPassword";
    }

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        LoginManager2.INSTANCE.openLoginHome(call.arguments().getContext());
        // A fresh empty map each time, so the reply carries no fields.
        return new LinkedHashMap<>();
    }
}
