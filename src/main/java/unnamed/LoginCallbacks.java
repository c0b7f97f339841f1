/*
 * Handles login events. When login starts, it logs out the user session and opens the password
 * login page in a fresh task. On success, it saves the login info, clears IM notifications if that
 * component is registered, and tracks the success. On failure, it navigates to the given target,
 * or to the home route when the target is null or blank.
 */
package unnamed;

import android.content.Context;

import com.zendador.mobile.component.Router;
import com.zendador.mobile.logincore.repo.data.LoginInfo;

public final class LoginCallbacks implements LoginListener {
    @Override
    public void onLoginStarted(Context context) {
        UserSession.instance.logout();
        // 268468224: new-task and clear-task activity flags
        LoginManager2.INSTANCE.navigateToLoginPage(context, LoginPage.LOGIN_BY_PWD, null, 268468224, false);
    }

    @Override
    public void onLoginSucceeded(LoginInfo loginInfo) {
        LoginInfoStore.INSTANCE.save(loginInfo, false);
        // The IM, started at launch with no account, signs in anew (the counterpart of logout's hide).
        UserStateComponent im = Router.INSTANCE.getComponent(UserStateComponent.class);
        // The router may return null, so clearing is skipped when no such component is registered.
        if (im != null) {
            im.clearNotifications();
        }
        AppTrackHelper.INSTANCE.trackLoginSuccess();
    }

    @Override
    public void onLoginFailed(Context context, String target) {
        // Both branches pass the same remaining arguments; only the route string differs.
        if (target == null || StringUtils2.isBlank(target)) {
            Navigator2.navigateWithDefaults$default(Navigator2.instance, context, "agmax://main/home", null, 0, 0, 0, 0, 124, null);
        } else {
            Navigator2.navigateWithDefaults$default(Navigator2.instance, context, target, null, 0, 0, 0, 0, 124, null);
        }
    }
}
