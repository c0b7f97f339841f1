/*
 * A lazily created process-wide instance whose constructor initializes the ClearcutManager
 * singleton. Each method then forwards to ClearcutManager.getInstance().
 */
package unnamed;

import android.content.Context;

public class SharedDelegate {
    public static volatile SharedDelegate INSTANCE = null;
    public static final Object LOCK = new Object();

    public SharedDelegate(Context context) {
        ClearcutManager.getInstance().init(context);
    }

    /**
     * This uses double-checked locking on a volatile field. Only the first call's context is used,
     * and later contexts are ignored.
     */
    public static SharedDelegate getInstance(Context ctx) {
        if (INSTANCE == null) {
            synchronized (LOCK) {
                if (INSTANCE == null) {
                    // The application context is passed to ClearcutManager, not ctx itself.
                    INSTANCE = new SharedDelegate(ctx.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public void reset() throws ReasonedException {
        ClearcutManager.getInstance().reset();
    }

    public String getState() {
        return ClearcutManager.getInstance().getState();
    }

    public void sync() {
        ClearcutManager.getInstance().sync();
    }

    public void register(StateChangeListener listener) {
        ClearcutManager.getInstance().register(listener);
    }

    public boolean isActive() {
        return ClearcutManager.getInstance().isActive();
    }

    public void unregister(StateChangeListener listener) {
        ClearcutManager.getInstance().unregister(listener);
    }
}
