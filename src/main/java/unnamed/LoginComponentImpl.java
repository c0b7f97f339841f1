/*
 * Implements the Login component by passing each query and action to the UserSession singleton,
 * while init and destroy do nothing. Login state comes only from whether the Guang session id is
 * empty. The mobile number falls back to the stored UserInfo when the session's own value is null
 * or empty.
 */
package unnamed;

import android.app.Application;

import com.zendador.max.component.Login;
import com.zendador.mobile.logincore.repo.data.UserInfo;

public final class LoginComponentImpl implements Login {
    @Override
    public void destroy() {
    }

    @Override
    public void init(Application application) {
    }

    @Override
    public String carmenToken() {
        return UserSession.INSTANCE.getCarmenToken();
    }

    @Override
    public Long getGuangUserId() {
        return UserSession.INSTANCE.getGuangUserId();
    }

    @Override
    public String getMobile() {
        UserSession instance = UserSession.INSTANCE;
        String phone = instance.getMobile();
        // An empty string counts as missing, so a blank saved mobile still falls back to the user
        // info; null comes back when neither source has a value.
        if (phone == null || phone.length() == 0) {
            UserInfo userInfo = instance.getUserInfo();
            phone = userInfo != null ? userInfo.getMobile() : null;
        }
        return phone;
    }

    @Override
    public Login.SimpleUser getSimpleUser() {
        UserInfo userInfo = UserSession.INSTANCE.getUserInfo();
        // With no stored user info the result is null; otherwise only the nickname and avatar are
        // copied into the simple user.
        if (userInfo != null) {
            return new Login.SimpleUser(userInfo.getNickname(), userInfo.getAvatar());
        }
        return null;
    }

    @Override
    public Long getYzUserId() {
        return UserSession.INSTANCE.getAccountUserId();
    }

    @Override
    public String guangSessionId() {
        return UserSession.INSTANCE.getGuangSessionId();
    }

    @Override
    public boolean isLogin() {
        // Logged in means a non-empty Guang session id; the business and client session ids and
        // the tokens are not checked here.
        return !UserSession.INSTANCE.isGuangSessionIdEmpty();
    }

    @Override
    public void logout() {
        UserSession.INSTANCE.logout();
    }

    @Override
    public void updateMobile(String mobile) {
        UserSession.INSTANCE.saveMobile(mobile);
    }

    @Override
    public String yzBusinessSessionId() {
        return UserSession.INSTANCE.getBusinessSessionId();
    }

    @Override
    public String yzClientSessionId() {
        return UserSession.INSTANCE.getClientSessionId();
    }
}
