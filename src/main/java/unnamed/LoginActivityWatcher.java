/*
 * Activity lifecycle listener for the one-key login flow. When an activity is created or
 * destroyed, it checks whether that activity is the LoginAuthActivity or a login page matched by a
 * class-name prefix. For either kind it notifies AuthPageController of the page change, and for
 * the auth activity it also stores or clears a weak reference in OneKeyLoginManager. The other
 * lifecycle callbacks only check that their arguments are non-null.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;

import com.mobile.auth.gatewayauth.LoginAuthActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class LoginActivityWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Returns false when the activity, its component name or that name's class name is null;
     * otherwise the result is the prefix match below.
     */
    public final boolean isLoginPageActivity(Activity activity) {
        boolean result;
        if (activity != null) {
            ComponentName componentName = activity.getComponentName();
            if (componentName != null) {
                String className = componentName.getClassName();
                if (className != null) {
                    // A case-sensitive prefix match.
                    result = className.startsWith("com.zendador.mobile.login");
                    return result;
                }
            }
        }
        result = false;
        return result;
    }

    public final boolean isAuthActivity(Activity activity) {
        return activity instanceof LoginAuthActivity;
    }

    /**
     * A weak reference lets the manager reach the auth activity without keeping it from being
     * garbage collected, and passing null clears the stored reference.
     */
    public final void setCurrentActivity(Activity activity) {
        if (activity == null) {
            OneKeyLoginManager.INSTANCE.setActivityRef((WeakReference)null);
        } else {
            OneKeyLoginManager.INSTANCE.setActivityRef(new WeakReference(activity));
        }

    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isAuthActivity(activity) || this.isLoginPageActivity(activity)) {
            AuthPageController.INSTANCE.onLoginPageChanged();
            // Only the auth activity is recorded, while a login page matched by prefix triggers
            // the page-change notice alone.
            if (this.isAuthActivity(activity)) {
                OneKeyLoginManager.INSTANCE.getTAG();
                this.setCurrentActivity(activity);
            }
        }

    }

    /**
     * Mirror of onActivityCreated: the auth activity's stored reference is cleared when that
     * activity is destroyed.
     */
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.isAuthActivity(activity) || this.isLoginPageActivity(activity)) {
            AuthPageController.INSTANCE.onLoginPageChanged();
            if (this.isAuthActivity(activity)) {
                OneKeyLoginManager.INSTANCE.getTAG();
                this.setCurrentActivity((Activity)null);
            }
        }

    }

    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
