/*
 * Resources.getSystem() gives the whole display's height without a Context, and toInt truncates,
 * so 2001 px at 0.75 gives 1500.
 */
package unnamed

import android.content.res.Resources

/** Heights of the app's bottom popups: a share of the screen's height. */
class PopupHeights {
    /**
     * Java reaches this as PopupHeights.Companion.getHeight(), with or without a ratio.
     */
    companion object {
        /** The given share of the screen's height in pixels; three quarters by default. */
        @JvmOverloads
        fun getHeight(ratio: Float = 0.75f): Int =
            (Resources.getSystem().displayMetrics.heightPixels * ratio).toInt()
    }
}
