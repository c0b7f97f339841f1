/*
 * Singleton view of a ShareConfig read once from SessionHolder2 when the class initializes. Each
 * getter returns "" when that session or the field it reads is null, so callers never get null.
 * logout does nothing without a session. getNickname reads getLoginCodeKey, and getUserId reads
 * getLoginKey.
 */
package unnamed;

public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    public static final ShareConfig session = SessionHolder2.INSTANCE.getShareConfig();

    public final String getNickname() {
        String nickname;
        ShareConfig iSession = session;
        return (iSession == null || (nickname = iSession.getLoginCodeKey()) == null) ? "" : nickname;
    }

    public final String getToken() {
        String token;
        ShareConfig iSession = session;
        return (iSession == null || (token = iSession.getSessionToken()) == null) ? "" : token;
    }

    public final String getUserId() {
        String userId;
        ShareConfig iSession = session;
        return (iSession == null || (userId = iSession.getLoginKey()) == null) ? "" : userId;
    }

    public final void logout() {
        ShareConfig iSession = session;
        if (iSession == null) {
            return;
        }
        iSession.logout();
    }
}
