/*
 * Keeps one OkHttpClient in a static field. The instance setter, the getter and direct field
 * access all share that single value, which starts out null.
 */
package unnamed;

public final class ListenerHolder {
    public static okhttp3.OkHttpClient listener;
    public static final ListenerHolder instance;

    public ListenerHolder() {
    }

    public final void setListener(okhttp3.OkHttpClient t) {
        ListenerHolder.listener = t;
    }

    public final okhttp3.OkHttpClient getListener() {
        return listener;
    }

    static {
        ListenerHolder listenerHolder;
        instance = listenerHolder = new ListenerHolder();
    }
}
