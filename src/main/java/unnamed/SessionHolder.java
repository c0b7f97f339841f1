package unnamed;

public final class SessionHolder {
    public static final SessionHolder INSTANCE = new SessionHolder();
    /**
     * Read once when the class loads; later session changes in SessionHolder2 are not picked up
     * here.
     */
    public static final ISession session = SessionHolder2.INSTANCE.getSession();

    public final String getNickname() {
        String nickname;
        ISession iSession = session;
        // A missing session or missing value both yield an empty string, never null.
        return (iSession == null || (nickname = iSession.getNickname()) == null) ? "" : nickname;
    }

    public final String getToken() {
        String token;
        ISession iSession = session;
        return (iSession == null || (token = iSession.getToken()) == null) ? "" : token;
    }

    public final String getUserId() {
        String userId;
        ISession iSession = session;
        return (iSession == null || (userId = iSession.getUserId()) == null) ? "" : userId;
    }

    /**
     * Does nothing when there is no session.
     */
    public final void logout() {
        ISession iSession = session;
        if (iSession == null) {
            return;
        }
        iSession.logout();
    }
}
