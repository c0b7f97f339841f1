package unnamed;

/**
 * Adapts a PrivacyCallback to PrivacyListener, forwarding confirm and cancel unchanged.
 */
public final class PrivacyCallbackWrapper implements PrivacyListener {
    public final PrivacyCallback callback;

    public PrivacyCallbackWrapper(PrivacyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConfirm() {
        this.callback.onConfirm();
    }

    @Override
    public void onCancel() {
        this.callback.onCancel();
    }
}
