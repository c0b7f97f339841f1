/*
 * Supplies the fixed WX_LOGIN keys, gives WeChatShareHelper's app id as the session token, and
 * passes logout on to its authorizeShare.
 */
package unnamed;

public final class WxLoginProvider implements ShareConfig {
    @Override
    public String getLoginKey() {
        return "WX_LOGIN";
    }

    @Override
    public String getLoginCodeKey() {
        return "WX_LOGIN_CODE";
    }

    @Override
    public String getSessionToken() {
        return WeChatShareHelper.INSTANCE.getAppId();
    }

    @Override
    public void logout() {
        WeChatShareHelper.INSTANCE.authorizeShare();
    }
}
