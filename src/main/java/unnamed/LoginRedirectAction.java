package unnamed;

public final class LoginRedirectAction implements SessionExpiredListener {
    @Override
    public void onSessionExpired() {
        // Logs out before opening login, so the login screen starts with no old session.
        UserSession.instance.logout();
        LoginManager2.startLogin$default(LoginManager2.INSTANCE, AppInfoProvider.getContext(), LoginType.LOGIN_BY_WX, null, 268468224, false, 20, null);
    }
}
