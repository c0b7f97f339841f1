/*
 * Holds live activity instances in push order, plus a list of simple class names recorded on
 * resume. The last element is treated as the top activity, and finishAll finishes activities from
 * newest to oldest.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityStack {

  public static final ActivityStack instance = new ActivityStack();

  public static final ArrayList<String> activityNames = new ArrayList<>();

  /**
   * Appended on push and removed by identity on remove, so its order is creation order, not resume
   * order.
   */
  public static final LinkedList<Activity> activities = new LinkedList<>();

  public final void push(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activities.add(activity);
  }

  public final void addActivityName(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activityNames.add(activity.getClass().getSimpleName());
  }

  public final void release() {
  }

  public final void clearActivityNames() {
    activityNames.clear();
  }

  public final void finishAll() {
    while (!activities.isEmpty()) {
      // pollLast removes the entry before finish is called, so each iteration shrinks the list.
      Activity activity = activities.pollLast();
      if (activity != null) {
        activity.finish();
      }
    }
  }

  public final Activity getTopActivity() {
    return activities.peekLast();
  }

  public final void remove(Activity activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    activities.remove(activity);
  }
}
