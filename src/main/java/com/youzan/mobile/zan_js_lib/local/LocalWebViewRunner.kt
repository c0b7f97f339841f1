/*
 * Runs JavaScript inside an offscreen WebView. buildWebView creates it once and loads a setup
 * page, and loadJs and runJsMethod queue script URLs until that page finishes loading, then run
 * them. runJsMethod files its callback in a shared map under a random UUID and calls the page
 * function yz_js_android_local_invoke. The page answers through the YZAppLocalJs bridge, whose
 * postResult converts the "result" field to the callback's resultType and removes the entry. Every
 * call before buildWebView gets a non-null context does nothing.
 */
package com.youzan.mobile.zan_js_lib.local

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import org.json.JSONObject
import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * js runner by webView
 **/
class LocalWebViewRunner {

    private var runner: RunnerWebView? = null

    /**
     * A second call with a live runner is ignored, so the first context is kept.
     */
    fun buildWebView(context: Context?) {
        if (context != null && runner == null) {
            runner = RunnerWebView(context).apply {
                loadUrl(SETUP_HTML)
            }
        }
    }

    fun loadJs(js: String?, onLoaded: () -> Unit) {
        if (js != null) {
            // Adds the javascript: scheme when missing, so plain source like "f()" is sent as
            // "javascript:f()".
            val paramsJs = if (js.startsWith("javascript:")) {
                js
            } else {
                "javascript:$js"
            }
            runner?.loadLocalJs(paramsJs)
            // onLoaded runs as soon as the script is handed over, even if it is only queued until
            // the page finishes.
            onLoaded()
        }
    }

    /**
     * reset webView state, when you want reload local js
     * */
    fun reset() {
        runner?.let {
            // Cleared first so scripts loaded after reset wait for the fresh setup page and do not
            // run against the old one.
            it.isPageFinished = false
            it.loadUrl(SETUP_HTML)
        }
    }

    fun runJsMethod(funName: String, callback: WebViewJsCallback, params: List<String> = listOf()) {
        runner?.runJsMethod(funName, callback, params)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    class RunnerWebView(context: Context?): WebView(context) {

        private val lock = Object()

        /**
         * Script URLs waiting for the page to finish; being a set, a duplicate queued twice runs
         * once.
         */
        private val waitRunJsSet = mutableSetOf<String>()

        /**
         * Set by onPageStarted and onPageFinished and by reset; it decides whether loadLocalJs
         * runs a script now or queues it.
         */
        internal var isPageFinished = false

        init {
            val settings = settings
            settings.javaScriptEnabled = true
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            settings.userAgentString = settings.userAgentString + " youzan_container_android/1.0"

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                context?.let {
                    // Remote debugging is enabled only for apps built as debuggable.
                    if (it.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                        WebView.setWebContentsDebuggingEnabled(true)
                    }
                }
            }
            // disable password save and form data save
            settings.savePassword = false
            settings.saveFormData = false

            settings.domStorageEnabled = false
            settings.databaseEnabled = false

            settings.setGeolocationEnabled(false)

            // disable builtin zoom controls
            settings.builtInZoomControls = false

            // disable forced zoom
            settings.textZoom = 100

            // Exposes the bridge to page scripts as the global YZAppLocalJs, which the page uses
            // to post results back.
            addJavascriptInterface(YZAppLocalJs(), "YZAppLocalJs")

            setWebViewClient(object: WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    isPageFinished = true
                    // Runs the queue under the same lock as loadLocalJs, so a script cannot be
                    // queued after the flush and then left waiting.
                    synchronized(lock) {
                        if (!waitRunJsSet.isNullOrEmpty()) {
                            for (js in waitRunJsSet) {
                                loadLocalJs(js)
                            }
                            waitRunJsSet.clear()
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    isPageFinished = false
                }
            })

            setWebChromeClient(object: WebChromeClient() {

            })
        }

        fun loadLocalJs(js: String) {
            synchronized(lock) {
                if (isPageFinished) {
                    loadUrl(js)
                } else {
                    waitRunJsSet.add(js)
                }
            }
        }

        fun runJsMethod(funName: String, callback: WebViewJsCallback, params: List<String> = listOf()) {
            val uuid = UUID.randomUUID().toString()
            // Parameters are joined verbatim inside the array, so each must already be a
            // JavaScript literal: listOf("1", "'a'") gives [1,'a'].
            val paramsJs = "javascript:yz_js_android_local_invoke('$uuid', \"$funName\", [" + params.joinToString(",") + "])"
            // Registered before the script is loaded so that a reply from the page can always find
            // it.
            jsCallbackMap[uuid] = callback
            loadLocalJs(paramsJs)
        }
    }

    class YZAppLocalJs {
        companion object {
            private const val ID = "id"
            private const val RESULT = "result"
        }
        @JavascriptInterface
        fun appLog(content: String?) {
            "【from js】 $content"
        }

        @JavascriptInterface
        fun postResult(result: String?) {
            "result is $result"
            var id: String? = null
            try {
                val json = JSONObject(result)
                id = json.getString(ID)

                if (jsCallbackMap.containsKey(id) && jsCallbackMap[id] != null) {
                    val type = jsCallbackMap[id]?.resultType
                    jsCallbackMap[id]?.onReceiveResult(
                            when (type) {
                                String ::class, String ::class.java -> json.getString(RESULT)
                                Boolean ::class.java, Boolean::class -> {
                                    json.getBoolean(RESULT)
                                }
                                Int ::class.java, Int::class -> {
                                    json.getInt(RESULT)
                                }
                                Double ::class.java, Double::class  -> {
                                    json.getDouble(RESULT)
                                }
                                Float ::class.java, Float::class -> {
                                    json.getDouble(RESULT).toFloat()
                                }
                                Long ::class.java, Long::class -> {
                                    json.getLong(RESULT)
                                }
                                else -> {
                                    val resultJson = json.getString(RESULT)
                                    Gson().fromJson(resultJson, type)
                                }
                            }
                    )
                }
                // Removing the entry makes each id answer once; a later post with the same id
                // finds no callback.
                jsCallbackMap.remove(id)

            } catch (e:Exception) {
                e.printStackTrace()
                if (!id.isNullOrEmpty()) {
                    if (jsCallbackMap.containsKey(id) && jsCallbackMap[id] != null) {
                        jsCallbackMap[id]?.onError(e)
                        jsCallbackMap.remove(id)
                    }
                }
            }
        }
    }

    /**
     * resultType decides how postResult converts the page's result before onReceiveResult is
     * called.
     */
    abstract class WebViewJsCallback(val resultType: Type) {

        abstract fun onError(throwable: Throwable)

        abstract fun onReceiveResult(result: Any?)
    }

    companion object {

        private const val SETUP_HTML = "file:///android_asset/js_runner_index.html"

        /**
         * Shared by every runner instance and written from both the caller's thread and the bridge
         * thread, which is why it is a concurrent map.
         */
        internal val jsCallbackMap: MutableMap<String, WebViewJsCallback> = ConcurrentHashMap()

    }
}
