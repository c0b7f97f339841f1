/*
 * Registered under the method name login/session. Each call gets a new named thread that refreshes
 * through NodeSessionInterceptor only when isGuangSessionIdEmpty is false. The thread then reads
 * both values from the Login component and answers once with a map.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.RemoteCalllHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Answers the "login/session" remote call with the current session, refreshed first through the
 * node session (login-by-session) when it is due; the refresh is a network call, so the answer
 * comes from a worker thread.
 */
public final class SessionRemoteCallHandler implements RemoteCalllHandler {
    public static final SessionRemoteCallHandler INSTANCE = new SessionRemoteCallHandler();

    @Override
    public String method() {
        return "login/session";
    }

    @Override
    public void onCall(RemoteCall remoteCall, RemoteCall.Result result) {
        new Thread(() -> {
            if (!UserSession.instance.isGuangSessionIdEmpty()) {
                NodeSessionInterceptor.INSTANCE.ensureSessionValid();
            }
            // The refresh call returns before these reads. accessToken carries carmenToken, and
            // with no Login component both values are sent as null.
            Login login = Router.INSTANCE.getComponent(Login.class);
            Map<String, Object> map = new HashMap<>();
            map.put("guangSessionId", login != null ? login.guangSessionId() : null);
            map.put("accessToken", login != null ? login.carmenToken() : null);
            result.success(map);
        }, "login-session").start();
    }
}
