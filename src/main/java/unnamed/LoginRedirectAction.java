/*
 * On session expiry, logs the user out first, then opens the login page.
 */
package unnamed;

public final class LoginRedirectAction implements SessionExpiredListener {
    @Override
    public void onSessionExpired() {
        UserSession.instance.logout();
        LoginManager2.INSTANCE.navigateToLoginPage(AppInfoProvider.getContext(), LoginPage.LOGIN_BY_WX, null, 268468224, false);
    }
}
