package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Only onActivityPreCreated does any work; the other callbacks just check their arguments.
 */
public final class FontLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    /**
     * Pre-create runs before the activity inflates its layout, so the factory is in place for its
     * first views.
     */
    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(activity, "activity");
        Application.ActivityLifecycleCallbacks.super.onActivityPreCreated(activity, savedInstanceState);
        FontManager.setupInflater(FontManager.INSTANCE, activity);
        DebugLogger.INSTANCE.log("onActivityPreCreated");
    }
}
