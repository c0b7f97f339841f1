/*
 * Debounces taps and widens hit areas. isFastClick shares one timestamp across all callers, while
 * each throttled listener keeps its own. expandTouchArea posts its work, so the hit rect is read
 * later rather than at the call.
 */
package unnamed

import android.graphics.Rect
import android.os.SystemClock
import android.view.TouchDelegate
import android.view.View

/**
 * Click helpers: a guard against a second tap too soon after the first, a larger touch area for
 * a small view, and a click listener that lets one click through per interval.
 */
object ClickUtils {
    private const val FAST_CLICK_MS = 500L

    /**
     * Shared by every isFastClick caller in the process, so a tap on one screen can make a tap
     * elsewhere within 500 ms count as fast.
     */
    private var lastClickAt: Long? = null

    /** True when the previous accepted click was less than 500 ms ago; an accepted click is recorded. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClickAt
        // Example: a tap accepted at 1000 and a call at 1300 returns true and keeps 1000, so a tap
        // at 1500 is accepted. Rejected taps never move the window.
        if (last != null && now - last < FAST_CLICK_MS) return true
        lastClickAt = now
        return false
    }

    /** Lets the parent hand touches within [size] px around [view] to it. */
    @JvmStatic
    fun expandTouchArea(view: View, size: Int) {
        val parent = view.parent as? View ?: return
        parent.post {
            val area = Rect()
            view.getHitRect(area)
            // A negative inset grows the rect by size on every side. A parent holds only one
            // TouchDelegate, so a later call for a sibling replaces this one.
            area.inset(-size, -size)
            parent.touchDelegate = TouchDelegate(area, view)
        }
    }

    /** Passes a click on to [listener] only when [intervalMs] have gone by since the last one it passed. */
    @JvmStatic
    fun setOnThrottleClickListener(view: View, intervalMs: Long, listener: View.OnClickListener) {
        // Each call captures its own last time, so calling again for the same view replaces the
        // listener and starts the interval over.
        var last: Long? = null
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            val previous = last
            if (previous == null || now - previous >= intervalMs) {
                last = now
                listener.onClick(it)
            }
        }
    }

    /** The same for each of [views]: each lets one click through per interval. */
    @JvmStatic
    fun setOnThrottleClickListener(views: Array<out View>, intervalMs: Long, listener: View.OnClickListener) {
        views.forEach { setOnThrottleClickListener(it, intervalMs, listener) }
    }
}
