/*
 * Keeps at most one LoadingDialog per activity and shows or dismisses it for whichever activity a
 * context belongs to.
 */
package unnamed

import android.content.Context
import java.util.WeakHashMap

/**
 * A loading dialog over the activity of a context, shown and hidden by callers that have no page
 * of their own (e.g. while a link is resolved before navigating).
 */
object Loading {
    /**
     * Weak keys let a destroyed activity's entry be collected even if hide is never called.
     */
    private val dialogs = WeakHashMap<Context, LoadingDialog>()

    @JvmStatic
    fun show(context: Context) {
        val activity = ContextUtils.getActivity(context) ?: return
        if (activity.isFinishing) {
            return
        }
        val dialog = dialogs.getOrPut(activity) { LoadingDialog(activity) }
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    @JvmStatic
    fun hide(context: Context) {
        val activity = ContextUtils.getActivity(context) ?: return
        // Removing the entry means the next show builds a new dialog.
        dialogs.remove(activity)?.takeIf { it.isShowing }?.dismiss()
    }
}
