/*
 * Holds at most one dialog: show() makes a new one only when none is showing, and dismiss() drops
 * it so the next show() starts fresh.
 */
package unnamed

import android.app.ProgressDialog
import android.content.Context

/**
 * Shows and hides a page's blocking progress dialog (one at a time).
 */
class ProgressDialogHandler(private val context: Context) {
    private var dialog: ProgressDialog? = null

    @Suppress("DEPRECATION")
    fun show() {
        if (dialog?.isShowing == true) return
        dialog = ProgressDialog(context).apply {
            // Not cancelable, so back presses and outside taps leave it up until dismiss().
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
