package unnamed;

/**
 * Returns the no-op listener for every call so webview requests record no call events.
 */
public final class NoopFactory implements CallEventListener.Factory {
    @Override
    public CallEventListener create(HttpCall call) {
        return CallEventListener.NONE;
    }
}
