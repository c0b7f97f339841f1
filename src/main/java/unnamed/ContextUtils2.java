/*
 * Looks up the ActivityManager and returns null for a missing or wrongly typed service or for any
 * RuntimeException, including one from a null context.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

/**
 * System service look-ups for the crash reporter; a failed look-up yields null.
 */
public final class ContextUtils2 {

    private ContextUtils2() {
    }

    public static ActivityManager getActivityManager(Context context) {
        try {
            Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
            return service instanceof ActivityManager ? (ActivityManager) service : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
