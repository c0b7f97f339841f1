/*
 * Single instance whose attach passes the activity's Application and LaunchTimer's start time to
 * ApmManager's init.
 */
package unnamed;

import android.app.Activity;

/**
 * Starts the APM launch monitoring from the launcher, with the start time App.onCreate recorded.
 */
public final class StartupMonitor {
    public static final StartupMonitor instance = new StartupMonitor();

    public final void attach(Activity activity) {
        ApmManager.instance.init(activity.getApplication(), LaunchTimer.INSTANCE.getStartTime());
    }
}
