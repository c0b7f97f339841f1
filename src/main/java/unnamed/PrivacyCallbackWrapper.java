package unnamed;

/**
 * Adapts a PrivacyCallback to PrivacyListener, forwarding acceptance and rejection unchanged.
 */
public final class PrivacyCallbackWrapper implements PrivacyListener {
    public final PrivacyCallback callback;

    public PrivacyCallbackWrapper(PrivacyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAccepted() {
        this.callback.onAgree();
    }

    @Override
    public void onRejected() {
        this.callback.onDisagree();
    }
}
