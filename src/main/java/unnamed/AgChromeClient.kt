/*
 * Forwards progress and title changes to an optional delegate after the base class has handled
 * them; with no delegate set, the calls end in the base class.
 */
package unnamed

import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.zendador.mobile.webview.impl.AgWebview

/**
 * The chrome client AgWebview installs; a chrome client set on the web view later gets the calls
 * as a delegate.
 */
class AgChromeClient(private val webview: AgWebview) : WebChromeClient() {
    private var delegate: WebChromeClient? = null

    /**
     * Passing null stops the forwarding.
     */
    fun setDelegate(client: WebChromeClient?) {
        delegate = client
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        delegate?.onProgressChanged(view, newProgress)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        super.onReceivedTitle(view, title)
        delegate?.onReceivedTitle(view, title)
    }
}
