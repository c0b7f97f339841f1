/*
 * Adapts the androidx lifecycle to a plain listener interface: register attaches an observer that
 * forwards each event together with the activity.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lets a plain listener follow the lifecycle of one activity.
 */
object LifecycleObserverHolder {

    interface LifecycleListener {
        fun onLifecycleEvent(activity: Activity, event: Lifecycle.Event)
    }

    /** Tells listener every lifecycle event of activity until it is destroyed. */
    @JvmStatic
    fun register(activity: Activity, listener: LifecycleListener) {
        // An activity that is not a LifecycleOwner is ignored, and its listener is never called.
        val owner = activity as? LifecycleOwner ?: return
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                listener.onLifecycleEvent(activity, event)
                // The listener sees ON_DESTROY before the observer removes itself, so no observer
                // outlives the activity.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
