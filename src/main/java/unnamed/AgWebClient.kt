/*
 * Sits between the web view and an optional delegate client. URL loads ask the route hooks first,
 * then the delegate. Page start and finish report the page's pageKey to the AgWebview before the
 * delegate is told.
 */
package unnamed

import android.graphics.Bitmap
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.zendador.mobile.webview.impl.AgWebview

/**
 * The client AgWebview installs: urls go through the page's url hooks first, page start and end
 * are reported as the page's events, and a client set on the web view later gets the calls as a
 * delegate.
 */
class AgWebClient(private val webview: AgWebview, private val routes: Registrable) : WebViewClient() {
    private var delegate: WebViewClient? = null

    fun setDelegate(client: WebViewClient?) {
        delegate = client
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A route that handles the url stops the load here, and the delegate never sees it.
        if (routes.shouldOverrideUrlLoading(view, url)) {
            return true
        }
        // With no delegate, false lets the web view load the url itself.
        return delegate?.shouldOverrideUrlLoading(view, url) ?: false
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webview.onPageStart(webview.pageKey)
        delegate?.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        webview.onPageEnd(webview.pageKey)
        delegate?.onPageFinished(view, url)
    }
}
