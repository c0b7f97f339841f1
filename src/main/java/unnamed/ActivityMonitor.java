/*
 * Acts as a process-wide lifecycle hub registered with the Application by init. Each activity
 * callback becomes a Lifecycle.Event, passed first to every global callback and then to the
 * callbacks registered for that activity. It also tracks the currently resumed activity and how
 * many activities sit between start and stop. The public add methods hand the list change to
 * AppContextHolder.runOnMainThread, while the Now variants change the lists directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("StaticFieldLeak")
public final class ActivityMonitor implements Application.ActivityLifecycleCallbacks {

  public interface LifecycleCallback {
    void onLifecycleEvent(Activity activity, Lifecycle.Event event);
  }

  public static final ActivityMonitor INSTANCE = new ActivityMonitor();

  /**
   * Keyed by activity instance. An entry is removed once ON_DESTROY has been dispatched, so
   * callbacks for an activity fire up to and including its destroy event.
   */
  public static final HashMap<Activity, ArrayList<LifecycleCallback>> callbacksByActivity =
      new HashMap<>();

  /**
   * Never pruned, so every global callback sees every event of every activity.
   */
  public static final ArrayList<LifecycleCallback> globalCallbacks = new ArrayList<>();

  public static int startedActivityCount;

  /**
   * Set on resume and cleared on any pause, so it is null between one activity's pause and the
   * next resume.
   */
  public static Activity resumedActivity;

  public static boolean initialized;

  public static final Activity getResumedActivity() {
    return resumedActivity;
  }

  public static final void addActivityCallback(Activity activity, LifecycleCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(callback, "callback");
    // The list change is deferred to the task passed to runOnMainThread instead of being done
    // inline.
    AppContextHolder.runOnMainThread(() -> addActivityCallbackNow(activity, callback));
  }

  /**
   * Creates the list on the first registration for an activity. Adding the same callback twice
   * stores it twice, so it is called twice per event.
   */
  public static final void addActivityCallbackNow(Activity activity, LifecycleCallback callback) {
    Intrinsics.checkNotNullParameter(activity, "$activity");
    Intrinsics.checkNotNullParameter(callback, "$callback");
    ArrayList<LifecycleCallback> list = callbacksByActivity.get(activity);
    if (list == null) {
      list = new ArrayList<>();
      callbacksByActivity.put(activity, list);
    }
    list.add(callback);
  }

  public static final void addGlobalCallback(LifecycleCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "callback");
    AppContextHolder.runOnMainThread(() -> addGlobalCallbackNow(callback));
  }

  public static final void addGlobalCallbackNow(LifecycleCallback callback) {
    Intrinsics.checkNotNullParameter(callback, "$callback");
    globalCallbacks.add(callback);
  }

  /**
   * Global callbacks run before per-activity ones. The per-activity list is removed only after its
   * callbacks have seen ON_DESTROY.
   */
  public final void dispatchLifecycle(Activity activity, Lifecycle.Event event) {
    for (LifecycleCallback callback : globalCallbacks) {
      callback.onLifecycleEvent(activity, event);
    }
    ArrayList<LifecycleCallback> callbacks = callbacksByActivity.get(activity);
    if (callbacks != null) {
      for (LifecycleCallback callback : callbacks) {
        callback.onLifecycleEvent(activity, event);
      }
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      callbacksByActivity.remove(activity);
    }
  }

  public final int getStartedActivityCount() {
    return startedActivityCount;
  }

  /**
   * The initialized flag makes repeated calls register this object with the Application only once.
   */
  public final synchronized void init(Application app) {
    Intrinsics.checkNotNullParameter(app, "app");
    if (!initialized) {
      initialized = true;
      app.registerActivityLifecycleCallbacks(this);
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    dispatchLifecycle(activity, Lifecycle.Event.ON_CREATE);
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    dispatchLifecycle(activity, Lifecycle.Event.ON_DESTROY);
  }

  @Override
  public void onActivityPaused(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    resumedActivity = null;
    dispatchLifecycle(activity, Lifecycle.Event.ON_PAUSE);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    resumedActivity = activity;
    dispatchLifecycle(activity, Lifecycle.Event.ON_RESUME);
  }

  @Override
  public void onActivityStarted(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    dispatchLifecycle(activity, Lifecycle.Event.ON_START);
    // The count rises after dispatch on start and falls before dispatch on stop, so callbacks in
    // both events see it without the current activity; with one activity going to the background,
    // ON_STOP callbacks read 0.
    startedActivityCount++;
  }

  @Override
  public void onActivityStopped(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    startedActivityCount--;
    dispatchLifecycle(activity, Lifecycle.Event.ON_STOP);
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(outState, "outState");
  }
}
