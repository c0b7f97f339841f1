/*
 * Keeps a list of result listeners and passes each permission result to all of them, in the order
 * they were added. Listeners stay until clear removes them all.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the result of a permission request from BridgeActivity to the requests waiting for it.
 */
public final class PermissionManager2 {
    public static final PermissionManager2 INSTANCE = new PermissionManager2();
    public final List<PermissionResultListener> listeners = new ArrayList<>();

    public synchronized void addListener(PermissionResultListener listener) {
        listeners.add(listener);
    }

    public synchronized void clear() {
        listeners.clear();
    }

    public void dispatchResult(int requestCode, String[] permissions, int[] grantResults) {
        List<PermissionResultListener> current;
        synchronized (this) {
            // The copy is taken under the lock and the listeners run outside it, so a listener may
            // call addListener or clear while it is being notified.
            current = new ArrayList<>(listeners);
        }
        for (PermissionResultListener listener : current) {
            listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
