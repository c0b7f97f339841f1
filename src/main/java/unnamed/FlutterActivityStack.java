/*
 * Keeps a static, creation-ordered list of activities and their routes through Application
 * lifecycle callbacks. onActivityCreated appends an entry via recordActivity, and
 * onActivityDestroyed removes it via removeActivity. findActivity walks the list from the newest
 * entry to find an activity whose route starts with a path. The remaining callbacks only check
 * their arguments.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zendador.flutter.container.GuangFlutterActivity;
import com.zendador.log.Luke;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FlutterActivityStack implements Application.ActivityLifecycleCallbacks {
    /**
     * Pairs a possibly null activity with its route. Equality and hashing cover both fields.
     */
    public static final class Entry2 {
        public final Activity activity;
        public final String route;

        public Entry2(Activity activity, String route) {
            Intrinsics.checkNotNullParameter(route, "route");
            this.activity = activity;
            this.route = route;
        }

        public final Activity getActivity() {
            return this.activity;
        }

        public final String getRoute() {
            return this.route;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof Entry2)) {
                return false;
            }
            Entry2 entry2 = (Entry2) object;
            return Intrinsics.areEqual(this.activity, entry2.activity) && Intrinsics.areEqual(this.route, entry2.route);
        }

        @Override
        public int hashCode() {
            return (((this.activity == null ? 0 : this.activity.hashCode()) * 31) + this.route.hashCode());
        }

        @Override
        public String toString() {
            return "Entry(activity=" + this.activity + ", route=" + this.route + ")";
        }
    }

    public static final FlutterActivityStack INSTANCE = new FlutterActivityStack();
    /**
     * Oldest entry first, because recordActivity only appends and removeActivity deletes by
     * position.
     */
    public static final ArrayList<Entry2> entries = new ArrayList<>();

    public final void recordActivity(Activity activity) {
        Intent intent = activity.getIntent();
        Uri data = intent.getData();
        String encodedPath = "";
        if (activity instanceof GuangFlutterActivity) {
            String stringExtra = intent.getStringExtra("__gfl_path");
            if (stringExtra != null) encodedPath = stringExtra;
        } else if (data != null) {
            encodedPath = data.getHost() + data.getPath();
        }
        // Adds a leading slash so routes compare with the normalized path in findActivity.
        // "shop/list" becomes "/shop/list", and an empty route becomes "/".
        if (!StringUtils2.startsWith(encodedPath, "/", false, 2, (Object) null)) encodedPath = "/" + encodedPath;
        entries.add(new Entry2(activity, encodedPath));
        Luke.info$default(Luke.INSTANCE, "FlutterActivityStack", "当前路由：" + encodedPath, null, null, 12, null);
    }

    /**
     * Scans from the newest entry and finishes each activity before the first one whose route
     * starts with path. If nothing matches, every tracked activity is finished and null is
     * returned.
     */
    public final Activity findActivity(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // Same normalization as recordActivity, so "shop" and "/shop" search alike. The match is a
        // prefix test, so "/shop" also matches "/shopping".
        if (!StringUtils2.startsWith(path, "/", false, 2, (Object) null)) {
            path = "/" + path;
        }
        // Scans a snapshot, so removals made through onActivityDestroyed cannot disturb the loop.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(CollectionsKt.toList(entries));
        Activity activity = null;
        // Example: with routes "/home", "/shop/list" and "/detail", path "shop" finishes the
        // "/detail" activity, stops at "/shop/list" and returns its activity. Finished entries
        // stay listed until their destroy callback removes them.
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            Entry2 entry2 = (Entry2) arrayList.get(i);
            if (StringUtils2.startsWith(entry2.getRoute(), path, false, 2, (Object) null)) {
                activity = entry2.getActivity();
                break;
            }
            Activity staleActivity = entry2.getActivity();
            if (staleActivity != null) {
                staleActivity.finish();
            }
        }
        return activity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        recordActivity(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * Removes only the first entry whose activity equals the argument. An untracked activity
     * leaves the list unchanged.
     */
    public final void removeActivity(Activity activity) {
        Iterator<Entry2> it = entries.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            }
            if (Intrinsics.areEqual(it.next().getActivity(), activity)) {
                break;
            }
            index++;
        }
        if (index != -1) {
            entries.remove(index);
        }
    }
}
