/*
 * Every event writes into the same Procedure, so the calls received decide which stages exist when
 * end runs. An activity destroyed without being resumed, for example, ends with no onResume stage.
 */
package unnamed;

import android.app.Activity;

/**
 * Records each lifecycle event of one activity as a stage of a "page" Procedure named after the
 * activity class, and ends (logs or reports) the procedure when the activity is destroyed.
 */
public final class ActivityTrackerImpl implements ActivityTracker {
    /**
     * Public so the owner can read the stages; one per tracker, so each activity needs its own
     * tracker.
     */
    public final Procedure procedure = new Procedure();

    private void stage(Activity activity, String event, long time) {
        // Set on every event, so the name is there even if onCreated never arrived.
        procedure.setPageName(activity.getClass().getName());
        // The key is the lifecycle method's name and the value is the time passed in, e.g.
        // onResume with its elapsed time.
        procedure.getStage().put(event, time);
    }

    @Override
    public void onCreated(Activity activity, long time) {
        // The tag is set only here, so a tracker that misses onCreated ends without it.
        procedure.setTag("page");
        stage(activity, "onCreate", time);
    }

    @Override
    public void onStarted(Activity activity, long time) {
        stage(activity, "onStart", time);
    }

    @Override
    public void onResumed(Activity activity, long time) {
        stage(activity, "onResume", time);
    }

    @Override
    public void onPaused(Activity activity, long time) {
        stage(activity, "onPause", time);
    }

    @Override
    public void onStopped(Activity activity, long time) {
        stage(activity, "onStop", time);
    }

    @Override
    public void onDestroyed(Activity activity, long time) {
        stage(activity, "onDestroy", time);
        // The destroy stage is stored before end, so it is in place when end runs.
        procedure.end();
    }
}
