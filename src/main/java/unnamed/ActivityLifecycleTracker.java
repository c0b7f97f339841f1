/*
 * Counts activities that have been created but not yet destroyed and keeps one tracker per
 * activity instance. Each lifecycle callback is forwarded to that activity's tracker with a
 * timestamp from BootTimeHelper. Activities are also pushed onto and removed from the shared
 * ActivityStack. When the count returns to zero, it records three durations derived from
 * LaunchTimeRecorder timestamps, ends and disables the metrics procedure, and clears the stack's
 * recorded names.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Changed only in onActivityCreated and onActivityDestroyed, so it counts live instances, not
   * visible ones; reaching zero in onActivityDestroyed triggers the final report.
   */
  public int activityCount;

  public final Procedure metrics = new Procedure();
  /**
   * Keyed by activity instance. An entry is created on create and dropped on destroy, so any
   * callback for an activity without an entry is skipped by the null checks.
   */
  public final HashMap<Activity, ActivityTracker> trackers = new HashMap<>();

  @Override
  public void onActivityCreated(Activity activity, Bundle bundle) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activityCount++;
    ActivityStack.instance.push(activity);
    // Reuses a tracker already mapped to this instance; otherwise it creates and stores one before
    // forwarding onCreated.
    ActivityTracker tracker = trackers.get(activity);
    if (tracker == null) {
      tracker = new ActivityTrackerImpl();
      trackers.put(activity, tracker);
    }
    tracker.onCreated(activity, BootTimeHelper.instance.getElapsedRealtime());
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activityCount--;
    ActivityStack.instance.remove(activity);
    ActivityTracker tracker = trackers.get(activity);
    if (tracker != null) {
      tracker.onDestroyed(activity, BootTimeHelper.instance.getElapsedRealtime());
    }
    // The entry is removed only after onDestroyed has been forwarded, so the tracker still
    // receives the destroy event and the map stops holding the destroyed activity.
    trackers.remove(activity);

    if (activityCount == 0) {
      // all activities destroyed

      metrics.setReportEnabled(false);
      metrics.setTag("app_launch");

      LaunchTimeRecorder.Companion timestamps = LaunchTimeRecorder.Companion;

      metrics.putStatistic(
          "system_init_time", timestamps.getSystemInitEndTime() - timestamps.getSystemInitStartTime());
      metrics.putStatistic("app_init_time", timestamps.getAppInitEndTime() - timestamps.getAppInitStartTime());
      // Spans from system init start to app init end and so covers both phases. For example, a
      // start of 100 and an end of 900 give 800.
      metrics.putStatistic("launch_time", timestamps.getAppInitEndTime() - timestamps.getSystemInitStartTime());

      // Called only after all three statistics are put, and before the procedure is disabled.
      metrics.end();
      metrics.setEnabled(false);
      ActivityStack.instance.release();
      ActivityStack.instance.clearActivityNames();
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityTracker tracker = trackers.get(activity);
    if (tracker != null) {
      tracker.onPaused(activity, BootTimeHelper.instance.getElapsedRealtime());
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityTracker tracker = trackers.get(activity);
    if (tracker != null) {
      tracker.onResumed(activity, BootTimeHelper.instance.getElapsedRealtime());
    }
    // A name is appended on every resume, so an activity resumed twice appears twice; the list is
    // cleared only when the last activity is destroyed.
    ActivityStack.instance.addActivityName(activity);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityTracker tracker = trackers.get(activity);
    if (tracker != null) {
      tracker.onStarted(activity, BootTimeHelper.instance.getElapsedRealtime());
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    ActivityTracker tracker = trackers.get(activity);
    if (tracker != null) {
      tracker.onStopped(activity, BootTimeHelper.instance.getElapsedRealtime());
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }
}
