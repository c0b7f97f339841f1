/*
 * Singleton access to the logged-in UserInfo through a provider taken once from SessionHolder2
 * when the class loads.
 */
package unnamed;

import com.zendador.mobile.logincore.repo.data.UserInfo;

public final class LoginUserHolder {
    public static final LoginUserHolder INSTANCE = new LoginUserHolder();
    public static final UserInfoProvider provider;


    public final UserInfo getUserInfo() {

        // Returns null when no provider was available at load time.
        if (provider != null) {
            return provider.getUserInfo();

        }
        return null;
    }


    static {
        SessionHolder2 instance = SessionHolder2.INSTANCE;
        // Read once in the static initializer into a final field, so a provider set up later is
        // never picked up.
        provider = instance.getPushConfig();
    }


}
