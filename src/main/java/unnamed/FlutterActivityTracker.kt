/*
 * Remembers only the last resumed activity, through a weak reference, so the activity can still be
 * collected. topActivity is null before any resume or once the referent is gone. The other
 * callbacks do nothing.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Follows the activities once Flutter is set up, keeping the one in front.
 */
object FlutterActivityTracker : Application.ActivityLifecycleCallbacks {
    private var top: WeakReference<Activity>? = null

    val topActivity: Activity?
        get() = top?.get()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        top = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held, so destroying a background
        // activity keeps the current top.
        if (top?.get() === activity) {
            top = null
        }
    }
}
