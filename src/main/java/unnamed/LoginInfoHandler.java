/*
 * Answers the "login/info" remote call with a map built from the Login component that Router
 * returns. The map always has four keys. mobile falls back to an empty string, while yzUserId,
 * guangUserId and accessToken are null when there is no login or no value. The numeric ids become
 * their decimal strings.
 */
package unnamed;

import com.zendador.max.component.Login;
import com.zendador.mobile.component.Router;
import com.zendador.mobile.methodcall.RemoteCall;
import com.zendador.mobile.methodcall.SyncRemoteCallHandler;

import java.util.HashMap;
import java.util.Map;

public final class LoginInfoHandler implements SyncRemoteCallHandler {
    /**
     * One shared instance serves every call.
     */
    public static final LoginInfoHandler INSTANCE = new LoginInfoHandler();

    @Override
    public Map<String, Object> onCall(RemoteCall remoteCall) {
        String yzUserIdText;
        String guangUserIdText;
        String accessToken;
        // Looked up on each call, so a login or logout shows on the next call.
        Login login = Router.INSTANCE.getComponent(Login.class);
        Map<String, Object> map = new HashMap<>();
        String mobile;
        if (login == null || (mobile = login.getMobile()) == null) {
            mobile = "";
        }
        map.put("mobile", mobile);
        Long yzUserId = null;
        if (login == null || (yzUserId = login.getYzUserId()) == null) {
            yzUserIdText = null;
        } else {
            yzUserIdText = yzUserId.toString();
        }
        map.put("yzUserId", yzUserIdText);
        // The yzUserId variable is reused here to hold the guang id.
        if (login == null || (yzUserId = login.getGuangUserId()) == null) {
            guangUserIdText = null;
        } else {
            guangUserIdText = yzUserId.toString();
        }
        map.put("guangUserId", guangUserIdText);
        if (login != null) {
            accessToken = login.carmenToken();
        } else {
            accessToken = null;
        }
        map.put("accessToken", accessToken);
        return map;
    }

    @Override
    public String method() {
        return "login/info";
    }
}
