/*
 * Activity lifecycle observer registered by FontManager.init. Its only real work is in
 * onActivityPreCreated, where it installs the font inflater factory on the activity being created
 * and logs the event through DebugLogger. Every other callback only checks that its arguments are
 * non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class FontLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Runs the interface's default implementation first, keeping the platform's behaviour for
        // this hook.
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
        // The platform calls this before the activity's own onCreate, so layouts inflated there
        // already go through the font factory; installFactory leaves an inflater alone if it
        // already has one.
        FontManager.setupInflater(FontManager.INSTANCE, activity);
        DebugLogger.INSTANCE.log("onActivityPreCreated");
    }
}
