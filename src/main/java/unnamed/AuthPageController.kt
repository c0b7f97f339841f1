/*
 * Routes the login pages' loading-dialog requests to the dialog callback held by the session's
 * image config; when no config or callback is set, every call is quietly skipped.
 */
package unnamed

import android.content.Context

/**
 * The loading dialog over the login pages, drawn by the page config's dialog callback (preload
 * shows it, prepare dismisses it). A login page coming or going drops the old dialog.
 */
object AuthPageController {

    /**
     * A getter rather than a stored value, so each call uses the callback of whatever config is
     * current.
     */
    private val dialogCallback: DialogCallback?
        get() = SessionHolder2.INSTANCE.imageConfig?.dialogCallback

    fun show(context: Context) {
        dialogCallback?.preload(context, "")
    }

    fun dismiss(context: Context) {
        dialogCallback?.prepare(context)
    }

    fun showLoading(context: Context) = show(context)

    fun dismissLoading(context: Context) = dismiss(context)

    fun hideLoading(context: Context) = dismiss(context)

    fun refreshAuthPage(context: Context) = dismiss(context)

    fun onLoginPageChanged() {
        dialogCallback?.destroy()
    }
}
