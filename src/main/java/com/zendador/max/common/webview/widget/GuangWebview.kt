/*
 * Adds the agent string from WebviewManager to the default user agent once, at construction. The
 * contains check keeps it from being added twice, for example when the settings already carry it.
 */
package com.zendador.max.common.webview.widget

import android.content.Context
import android.util.AttributeSet
import com.zendador.mobile.webview.impl.AgWebview
import unnamed.WebviewManager

/**
 * The app's web view: an AgWebview whose user agent names the app.
 */
open class GuangWebview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AgWebview(context, attrs, defStyleAttr) {

    init {
        val agent = WebviewManager.instance.userAgent
        val current = settings.userAgentString ?: ""
        if (!current.contains(agent)) {
            settings.userAgentString = "$current $agent".trim()
        }
    }
}
