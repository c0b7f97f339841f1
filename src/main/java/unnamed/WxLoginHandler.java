/*
 * Singleton remote-call handler for "login/login". It opens the LOGIN_BY_WX login page in a new,
 * cleared task and replies with an empty map.
 */
package unnamed;

import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.HashMap;

public final class WxLoginHandler implements RemoteCalllHandler {
    public static final WxLoginHandler INSTANCE;

    public String method() {
        return "login/login";
    }

    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
        // 268468224 = FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        LoginManager2.INSTANCE.navigateToLoginPage(remoteCall.arguments().getContext(), LoginPage.LOGIN_BY_WX, null, 268468224, false);
        // Success is sent as soon as navigateToLoginPage returns, with an empty map as payload.
        result.success(new HashMap());
    }

    static {
        WxLoginHandler instance = new WxLoginHandler();
        INSTANCE = instance;
    }
}
