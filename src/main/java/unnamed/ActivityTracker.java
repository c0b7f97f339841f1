/*
 * Declares one method per lifecycle callback from create to destroy, each passed the activity and
 * a timestamp; there is no save-state method.
 */
package unnamed;

import android.app.Activity;

/**
 * Follows one activity through its lifecycle for the APM (ActivityLifecycleTracker keeps one per
 * activity); each call carries the elapsedRealtime of the event in milliseconds.
 */
public interface ActivityTracker {
    void onCreated(Activity activity, long time);

    void onStarted(Activity activity, long time);

    void onResumed(Activity activity, long time);

    void onPaused(Activity activity, long time);

    void onStopped(Activity activity, long time);

    void onDestroyed(Activity activity, long time);
}
