/*
 * Builds a JavaScript snippet that listens for DOMContentLoaded and load and reports back to the
 * app through prompt() calls of the form name=value. It also turns those prompt strings into
 * JsHandleResult values. readMinifiedScript and buildInjectionScript store their text in object
 * fields, so later calls reuse the first result. injectScript and loadInjectScript send the
 * snippet into a WebView by passing a javascript: URL to loadUrl. onPageStarted, onFirstScreen,
 * onPageFinished and onWindowPerformance only write log lines.
 */
package com.zendador.mobile.webview.impl.performance

import android.content.Context
import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import unnamed.AnalyticsLog
import unnamed.JsonHelper
import unnamed.WebEvents

object WebPerformanceAnalytics {

    fun onPageEvent(key: WebEvents.EventKey) {

    }

    /**
     * Cached text of the asset script; while it is empty, the next readMinifiedScript call reads
     * the asset.
     */
    private var assetScript = ""

    /**
     * Cached injection snippet, built once and then reused for every view, whatever Context later
     * calls pass.
     */
    private var injectedScript = ""

    /**
     * Reads the whole asset as text and closes the reader through use; if open throws, the cache
     * stays empty and the next call tries again.
     */
    fun readMinifiedScript(context: Context): String {
        if (assetScript.isEmpty()) {
            val inputStream = context.assets.open("web_performance_analytics_min.js")
            val reader = inputStream.bufferedReader()
            assetScript = reader.use { it.readText() }
        }
        return assetScript
    }


    fun onPageStarted(key: WebEvents.EventKey) {
        AnalyticsLog.info("onPageStarted")
    }

    /**
     * 构建注入的 js，通过 prompt 回传页面事件
     */
    fun buildInjectionScript(context: Context): String {
        if (injectedScript.isEmpty()) {
            // The window.guang_webview_performance guard makes a repeated injection into the same
            // page return at once, so listeners are not registered twice. The second load listener
            // polls every 10 ms for window.performance and stops after 300 ms.
            injectedScript = """
      javascript: (function () {
        if (window.guang_webview_performance) {
          return;
        }
        window.addEventListener('DOMContentLoaded', function() {
          prompt('guang_webview_dom_created=guang_webview_dom_created');
        });
        window.addEventListener('load', function() {
          prompt('guang_webview_loaded=guang_webview_loaded');
        });
        window.addEventListener('load', function() {
          var timer = setInterval(() => {
            if (window.performance) {
              window.clearInterval(timer);
              var json = window.performance.toJSON();
              prompt('guang_webview_window_performance=' + JSON.stringify(json));
            }
          }, 10);
          setTimeout(() => {
            window.clearInterval(timer);
          }, 300);
        });
        ${readMinifiedScript(context)}
        window.addEventListener('DOMContentLoaded', function() {
          first_screen();
        });
        window.guang_webview_performance = {}
      })();
    """.trimIndent()
        }
        return injectedScript
    }

    fun injectScript(key: WebEvents.EventKey, view: WebView?) {
        if (view == null) {
            return
        }
        AnalyticsLog.info("injectJs")
        loadInjectScript(view)
    }

    fun onFirstScreen(key: WebEvents.EventKey, loadTime: Long) {
        AnalyticsLog.info("onFirstScreen:$loadTime")
    }

    /**
     * Does nothing when the view has no Context, because the asset cannot be read without one.
     */
    fun loadInjectScript(view: WebView) {
        view.context?.let {
            view.loadUrl(buildInjectionScript(it))
        }
    }

    /**
     * Parsed prompt message: the event name, whether it was recognized, and a payload, which is a
     * Long load time or a Performance.
     */
    @Keep
    data class JsHandleResult(
        var jsMethod: String = "",
        var handled: Boolean = false,
        var extra: Any? = null
    ) {
        companion object {
            /**
             * Shared result for null views, empty messages and unrecognized messages, with handled
             * set to false.
             */
            val NONE = JsHandleResult()
        }
    }

    // markPoint=timestamp
    fun parseJsMessage(
        view: WebView?,
        message: String?
    ): JsHandleResult {
        if (view == null) {
            return JsHandleResult.NONE
        }
        if (message.isNullOrEmpty()) {
            return JsHandleResult.NONE
        }
        // Splitting on every '=' means only a message with exactly one '=' gives two items;
        // performance JSON that contains '=' falls through to NONE.
        val items = message.split("=")
        return if (items.size == 2 && items[0] == "guang_webview_dom_created") {
            JsHandleResult("guang_webview_dom_created", true, extra = null)
        } else if (items.size == 2 && items[0] == "guang_webview_first_screen") {
            val timestamp = items[1]
            // For example, "guang_webview_first_screen= 1534 " gives 1534L; a non-numeric value
            // makes toLong throw out of this method.
            val loadTime = timestamp.trim().toLong()
            JsHandleResult("guang_webview_first_screen", true, loadTime)
        } else if (items.size == 2 && items[0] == "guang_webview_loaded") {
            JsHandleResult("guang_webview_loaded", true, null)
        } else if (items.size == 2 && items[0] == "guang_webview_window_performance") {
            JsHandleResult(
                "guang_webview_window_performance",
                true,
                JsonHelper.instance.fromJsonString(items[1], Performance::class.java)
            )
        } else {
            JsHandleResult.NONE
        }
    }

    fun onPageFinished(key: WebEvents.EventKey, webView: WebView) {
        AnalyticsLog.info("onPageFinished")
    }

    // window.performance.toJSON 的数据
    fun onWindowPerformance(key: WebEvents.EventKey, performance: Performance) {
        AnalyticsLog.info("onWindowPerformance")
    }
}
