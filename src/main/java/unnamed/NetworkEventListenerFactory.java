package unnamed;

/**
 * A fresh listener per call, so listeners keep no shared per-call state.
 */
public final class NetworkEventListenerFactory implements CallEventListener.Factory {
    public NetworkEventListenerFactory() {
    }

    @Override
    public CallEventListener create(HttpCall call) {
        return new NetworkEventListener();
    }
}
