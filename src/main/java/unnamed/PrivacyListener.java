/*
 * Two calls: onAccepted for acceptance, onRejected for refusal.
 */
package unnamed;

/**
 * Hears the result of the privacy dialog PrivacyManager shows.
 */
public interface PrivacyListener {
    void onAccepted();

    void onRejected();
}
