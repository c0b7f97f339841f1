/*
 * Answers the "login/logout" remote call. It logs out through the Login component if the router
 * has one, then navigates to the WeChat login page and returns an empty result map.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LogoutRemoteCallHandler implements SyncRemoteCallHandler {
    public static final LogoutRemoteCallHandler INSTANCE = new LogoutRemoteCallHandler();

    @Override
    public String method() {
        return "login/logout";
    }

    @Override
    public Map<String, Object> onCall(RemoteCall remoteCall) {
        Login component = Router.INSTANCE.getComponent(Login.class);
        // A missing Login component skips the logout, but the navigation below still runs.
        if(component != null) {
            component.logout();
        }

        LoginManager2.INSTANCE.navigateToLoginPage(remoteCall.arguments().getContext(), LoginPage.LOGIN_BY_WX, null, 0x10008000, false);
        // The empty map is the call's result, since no values are reported back.
        return new LinkedHashMap<>();
    }
}
