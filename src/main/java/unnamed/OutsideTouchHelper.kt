/*
 * Replaces the activity window's Window.Callback with a delegate that forwards every call to the
 * original. On each ACTION_DOWN, the delegate checks the touch point against the view's visible
 * rectangle before passing the event on. attach installs the delegate at once, and release puts
 * the stored original back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.Window

/**
 * Tells, for each touch that starts in the view's window, whether it started inside the view or
 * outside it. It watches the window's touches by wrapping the activity window's callback.
 */
class OutsideTouchHelper private constructor(private val view: View, private val callback: Callback) {
    private var window: Window? = null
    private var original: Window.Callback? = null

    interface Callback {
        fun onInsideTouch()

        fun onOutsideTouch()
    }

    private fun install() {
        val activity = findActivity(view.context) ?: return
        val window = activity.window ?: return
        // When the activity, its window or a callback is missing, nothing is installed and release
        // then does nothing.
        val original = window.callback ?: return
        this.window = window
        this.original = original
        window.callback = object : Window.Callback by original {
            override fun dispatchTouchEvent(event: MotionEvent): Boolean {
                // Only the first touch of a gesture is judged, and the callback runs before the
                // window dispatches the event.
                if (event.actionMasked == MotionEvent.ACTION_DOWN) onDown(event)
                // The original's answer is returned, so touch handling itself is unchanged.
                return original.dispatchTouchEvent(event)
            }
        }
    }

    private fun onDown(event: MotionEvent) {
        val rect = Rect()
        // A hidden view, or one with no visible part, counts every touch as outside.
        if (view.isShown && view.getGlobalVisibleRect(rect) && rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
            callback.onInsideTouch()
        } else {
            callback.onOutsideTouch()
        }
    }

    /** Stops watching and gives the window its own callback back. */
    fun release() {
        val window = this.window ?: return
        original?.let { window.callback = it }
        // Clearing window makes a second release do nothing.
        this.window = null
    }

    companion object {
        @JvmStatic
        fun attach(view: View?, callback: Callback): OutsideTouchHelper? {
            view ?: return null
            return OutsideTouchHelper(view, callback).also { it.install() }
        }

        private fun findActivity(context: Context?): Activity? {
            var c = context
            // Unwraps ContextWrapper layers until an Activity appears; any other context ends the
            // walk with null.
            while (c != null) {
                if (c is Activity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }
}
