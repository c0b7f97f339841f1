/*
 * Answers the synchronous remote call named login/state with a one-entry map whose isLogin value
 * says whether the routed Login component reports a logged-in user.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class LoginStateRemoteHandler implements SyncRemoteCallHandler {

    public static final LoginStateRemoteHandler INSTANCE = new LoginStateRemoteHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall call) {
        Login loginComponent = Router.INSTANCE.getComponent(Login.class);
        // A missing Login component counts as logged out rather than causing a failure.
        return MapsKt.<String, Object>mapOf(TuplesKt.to("isLogin", loginComponent != null && loginComponent.isLogin()));
    }

    @Override
    public String method() {
        return "login/state";
    }
}
