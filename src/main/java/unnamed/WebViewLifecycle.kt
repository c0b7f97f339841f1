/*
 * Forwards the host page's resume and pause to the web view; when the web view is null, both do
 * nothing.
 */
package unnamed

import com.zendador.mobile.webview.impl.AgWebview

/**
 * Passes the hosting page's pause and resume on to its web view and its page events.
 */
class WebViewLifecycle(private val webview: AgWebview?) {

    fun onResume() {
        webview?.onResume()
        webview?.resumeTimers()
        webview?.let { it.onPageResume(it.pageKey) }
    }

    fun onPause() {
        // Pause touches only the view, not its timers or its page events.
        webview?.onPause()
    }
}
