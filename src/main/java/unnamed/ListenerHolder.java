package unnamed;

public final class ListenerHolder {
    /**
     * Static, so every instance, including instance, shares one listener. It is null until
     * setListener is called.
     */
    public static HttpClientBuilder listener;
    public static final ListenerHolder instance;

    public ListenerHolder() {
    }

    public final void setListener(HttpClientBuilder t) {
        ListenerHolder.listener = t;
    }

    public final HttpClientBuilder getListener() {
        return listener;
    }

    static {
        ListenerHolder listenerHolder;
        instance = listenerHolder = new ListenerHolder();
    }
}
