/*
 * Declares callbacks that take an Activity: deep-link handling with a boolean result, plus pause
 * and destroy.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener {
    boolean handleDeepLink(Activity activity, String deepLink);

    void onActivityDestroy(Activity activity);

    void onActivityPause(Activity activity);
}
