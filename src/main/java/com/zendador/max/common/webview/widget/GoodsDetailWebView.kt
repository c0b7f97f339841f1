/*
 * Web view for goods HTML. setContent wraps a fragment in a page whose viewport and CSS keep
 * images, tables and video within the view's width; setContentNoWrapper loads markup as given. A
 * WebViewClient fixed in init forwards page-finished events to the onPageFinished property.
 */
package com.zendador.max.common.webview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * The web view that shows a goods item's HTML description (detail page, promotion text, promote
 * advice): it loads an HTML fragment as a page and reports when the page has finished loading.
 */
open class GoodsDetailWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : GuangWebview(context, attrs, defStyleAttr) {

    /** Called with the web view and the url once a page has finished loading. */
    var onPageFinished: ((WebView, String) -> Unit)? = null

    init {
        isVerticalScrollBarEnabled = false
        // Installed once here. Another setWebViewClient call would replace it and stop the
        // onPageFinished callbacks.
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                onPageFinished?.invoke(view, url)
            }
        })
    }

    /** Shows the fragment in a page sized to the view: images and tables no wider than it. */
    fun setContent(html: String?) {
        setContentNoWrapper(
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                "<style>body{margin:0;word-wrap:break-word}img,table,video{max-width:100%;height:auto}</style>" +
                "</head><body>" + (html ?: "") + "</body></html>"
        )
    }

    /** Shows the HTML as it is. */
    fun setContentNoWrapper(html: String?) {
        // The base URL is null, so relative links and images have nothing to resolve against; null
        // HTML loads an empty page.
        loadDataWithBaseURL(null, html ?: "", "text/html", "utf-8", null)
    }

    /** Stops loading, takes the view out of its parent and frees it. */
    fun destroyWebView() {
        // Loading stops and the view leaves its parent before destroy, so the layout never holds a
        // destroyed view.
        stopLoading()
        (parent as? ViewGroup)?.removeView(this)
        removeAllViews()
        destroy()
    }
}
