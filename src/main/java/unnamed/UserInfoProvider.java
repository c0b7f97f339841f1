/*
 * Single-method interface through which callers obtain a UserInfo object.
 */
package unnamed;

import com.zendador.mobile.logincore.repo.data.UserInfo;

public interface UserInfoProvider {

    UserInfo getUserInfo();
}
