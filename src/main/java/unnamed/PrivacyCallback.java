/*
 * Two calls, one for agreeing and one for disagreeing.
 */
package unnamed;

/**
 * The user's answer in the privacy dialog of the login pages.
 */
public interface PrivacyCallback {
    void onAgree();

    void onDisagree();
}
