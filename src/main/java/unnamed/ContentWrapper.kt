/*
 * wrap returns the view unchanged; the activity and mode arguments are ignored.
 */
package unnamed

import android.app.Activity
import android.view.View

/**
 * Gives the content view a page without a title bar sets; the view goes in as it is.
 */
object ContentWrapper {

    @JvmOverloads
    fun wrap(activity: Activity, view: View, mode: Int = 0): View = view
}
