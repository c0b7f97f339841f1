/*
 * Shared holder for at most one RegistryListener: setting a listener replaces the previous one,
 * setting null clears it, and hasListener reports whether one is set.
 */
package unnamed;

public class ListenerRegistry {

    public static ListenerRegistry INSTANCE = new ListenerRegistry();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    public RegistryListener listener = null;

    public void setListener(RegistryListener listener) {
        this.listener = listener;
    }

    public RegistryListener getListener() {
        return listener;
    }

    public boolean hasListener() {
        return listener != null;
    }
}
