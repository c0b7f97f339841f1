/*
 * One callback with no arguments, so a lambda can serve; the listener decides what happens next.
 */
package unnamed;

/**
 * Told when the user's login is no longer valid (the session expired, the token was rejected or
 * the account was logged out elsewhere), so the app can send the user to log in again.
 */
public interface SessionExpiredListener {
    void onSessionExpired();
}
