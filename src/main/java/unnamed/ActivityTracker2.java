/*
 * Keeps a process-wide list of weak references to BaseActivity instances, so activities can be
 * tracked without being kept alive. Both addActivity and removeActivity first walk the list and
 * drop entries whose activity has already been garbage collected, then add or remove the given
 * activity.
 */
package unnamed;

import com.yanzhenjie.album.mvp.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTracker2 {
    public static final ActivityTracker2 INSTANCE = new ActivityTracker2();

    /**
     * Weak references let finished activities be collected; a cleared reference stays in the list
     * until the next add or remove pass deletes it.
     */
    public static final ArrayList<WeakReference<BaseActivity>> activities = new ArrayList<>();

    public final void addActivity(BaseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Iterator<WeakReference<BaseActivity>> iterator = activities.iterator();

        while (iterator.hasNext()) {
            WeakReference<BaseActivity> reference = iterator.next();
            if (reference.get() == null) {
                iterator.remove();
            }
        }

        // The activity is appended even if it is already tracked, so duplicates can exist.
        activities.add(new WeakReference<>(activity));
    }


    public final void removeActivity(BaseActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Iterator<WeakReference<BaseActivity>> iterator = activities.iterator();

        while (iterator.hasNext()) {
            WeakReference<BaseActivity> reference = iterator.next();
            if (reference.get() == null) {
                iterator.remove();
            } else if (Intrinsics.areEqual(reference.get(), activity)) {
                iterator.remove();
            }
        }

    }

}
