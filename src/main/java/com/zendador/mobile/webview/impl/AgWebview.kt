/*
 * A web view built on YZBaseWebView and the Tencent X5 SDK that installs its own settings and
 * clients, reports page lifecycle events to WebPerformanceAnalytics and an optional listener, and
 * calls page JavaScript through WebJsBridge. The internal webClient and chromeClient are installed
 * once in the constructor, and later set*Client calls with other client types only become their
 * delegates. Handlers added through addHandler go into the same dispatcher that webClient was
 * built with. Both loadUrl overloads first pass the URL through openRule.parseUrl, and for http or
 * https results they let onUrlLoad fill the request headers.
 */
package com.zendador.mobile.webview.impl

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import androidx.annotation.CallSuper
import com.zendador.mobile.methodcall.RemoteCalllHandler
import com.zendador.mobile.webview.impl.performance.Performance
import com.zendador.mobile.webview.impl.performance.WebPerformanceAnalytics
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebViewClient
import com.youzan.x5web.YZBaseWebView
import unnamed.AgChromeClient
import unnamed.AgWebClient
import unnamed.CacheMode
import unnamed.Registrable
import unnamed.RouteNode
import unnamed.AgWeb
import unnamed.SettingsProvider
import unnamed.WebJsBridge
import unnamed.WebEvents

/**
 *Description  Webview 封装类
 *
 */
@Suppress("LeakingThis")
open class AgWebview : YZBaseWebView, WebEvents {


    /**
     * Optional listener. When it is null, create and resume events go nowhere, while start,
     * performance, timing and end events still reach analytics.
     */
    open var webPageLifeCycle: WebEvents? = null
    /**
     * Nothing here reassigns it, so destroy reports the key this view was created with.
     */
    var pageKey = WebEvents.EventKey()
        private set

    // bridge
    private val jsBridge = WebJsBridge(this)
    /**
     * Both loadUrl overloads run every URL through this instance's parseUrl before anything else.
     */
    val openRule: SettingsProvider =  AgWeb.settingsProvider.copy()

    /**
     * Shared with webClient, so handlers registered later through addHandler still reach the
     * client.
     */
    private val handlerDispatcher: Registrable = AgWeb.logProvider.copy()

    /**
     * webViewClient，处理一些关于url的解析和拦截
     */
    private val webClient: AgWebClient = AgWebClient(this, handlerDispatcher)

    /**
     * webChromeClient，处理一些JS相关的操作
     */
    private val chromeClient: AgChromeClient = AgChromeClient(this)

    var cacheType: CacheMode = CacheMode.NORMAL

    /**
     * Not called by the constructor or initSettings, so this view is subscribed to jsBridge only
     * when a caller invokes this.
     */
    fun attachJsBridge() {
        jsBridge.registerSubscribers(this)
    }

    /**
     * initSettings runs in the constructor body, after the property initializers, so webClient and
     * chromeClient already exist when they are installed.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        initSettings()
    }
    override fun onPageCreate(key: WebEvents.EventKey) {
        webPageLifeCycle?.onPageCreate(key)
    }

    override fun onPageResume(key: WebEvents.EventKey) {
        webPageLifeCycle?.onPageResume(key)
    }

    /**
     * Analytics records the start before the listener runs. Overrides must call super or the
     * page-start timing is lost.
     */
    @CallSuper
    override fun onPageStart(key: WebEvents.EventKey) {
        WebPerformanceAnalytics.onPageStarted(key)
        webPageLifeCycle?.onPageStart(key)
    }

    override fun onPagePerformance(key: WebEvents.EventKey, performance: Performance) {
        WebPerformanceAnalytics.onWindowPerformance(key, performance)
        webPageLifeCycle?.onPagePerformance(key, performance)
    }

    @CallSuper
    override fun onPageTiming(key: WebEvents.EventKey, l: Long) {
        WebPerformanceAnalytics.onFirstScreen(key, l)
        webPageLifeCycle?.onPageTiming(key, l)
    }

    @CallSuper
    override fun onPageEnd(key: WebEvents.EventKey) {
        // The listener runs first, and then analytics receives this view to close out the page.
        webPageLifeCycle?.onPageEnd(key)
        WebPerformanceAnalytics.onPageFinished(key, this)
    }

    /**
     * native 调用 js 方法，并且不需要参数回调
     *
     * @param method method
     * @param args args
     */
    fun callJsWindowFunction(method: String, args: Any? = null) {
        jsBridge.callJsFunction(method, args)
    }

    /**
     *  native主动召唤js事件，让js执行回调方法
     *
     * @param eventName Event Name
     * @param params Event Result
     */
    fun emitEvent(eventName: String, params: Map<String, Any?>) {
        jsBridge.fireGlobalEvent(eventName, params)
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initSettings() {

        val webSettings: WebSettings = settings

        // js and storage
        webSettings.javaScriptEnabled = true
        webSettings.setAppCacheEnabled(true)

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.loadsImagesAutomatically = true

        // 默认缓存模式
        webSettings.cacheMode = -1

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 兼容模式：允许图片等被动混合内容，阻止脚本等主动混合内容
            webSettings.mixedContentMode = 2
        }
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.savePassword = false
        webSettings.saveFormData = false
        webSettings.setDomStorageEnabled(true)
        webSettings.setDatabaseEnabled(true)
        webSettings.setGeolocationEnabled(false)
        webSettings.builtInZoomControls = false
        webSettings.textZoom = 100
        // Calls super directly to install the internal clients, bypassing this class's
        // delegate-routing overrides.
        super.setWebViewClient(webClient)
        super.setWebChromeClient(chromeClient)
    }


    /**
     * 注册 js handler 处理
     *
     * @param js js handler
     */
    fun registerJsHandler(js: RemoteCalllHandler) {
        jsBridge.registerHandler(js)
    }


    /**
     * 添加处理 URL 的 Handler
     * @param handler 处理器
     * @param level level
     */
    fun addHandler(handler: RouteNode, level: Int) {
        handlerDispatcher.register(handler, level)
    }

    /**
     * Reports pageKey before super.destroy, while the view is still intact.
     */
    override fun destroy() {
        WebPerformanceAnalytics.onPageEvent(pageKey)
        super.destroy()
    }

    override fun loadUrl(url: String?) {
        val mUrl = openRule.parseUrl(url ?:"")
        if (mUrl != null && mUrl.startsWith("http", ignoreCase = true)) {
            val headers: MutableMap<String, String> = mutableMapOf()
            onUrlLoad(mUrl, headers)
            super.loadUrl(mUrl, headers)

        } else {
            super.loadUrl(mUrl)
        }
    }

    /**
     * 设置webChromeClient，禁止覆盖
     *
     * @param client AgChromeClient or WebChromeClient
     * @see AgChromeClient
     * @see YZBaseWebView
     */
    override fun setWebChromeClient(client: WebChromeClient) {
        // Only another AgChromeClient replaces the client outright. Any other client is wrapped as
        // the delegate, so the internal chromeClient stays in place.
        if (client is AgChromeClient) {
            super.setWebChromeClient(client)
        } else {
            chromeClient.setDelegate(client)
        }
    }

    /**
     * 设置webViewClient，禁止覆盖
     *
     * @param client AgWebClient or WebViewClient
     * @see AgWebClient
     * @see YZBaseWebView
     */
    override fun setWebViewClient(client: WebViewClient) {
        // Only another AgWebClient replaces the client outright. Other clients become the delegate
        // of webClient, which keeps its URL handling.
        if (client is AgWebClient) {
            super.setWebViewClient(client)
        } else {
            webClient.setDelegate(client)
        }
    }

    override fun loadUrl(url: String?, additionalHttpHeaders: MutableMap<String, String>?) {
        val mUrl = openRule.parseUrl(url ?:"")
        if (mUrl != null && mUrl.startsWith("http", ignoreCase = true)) {
            // The caller's headers are copied first, so the caller's map is never modified and
            // onUrlLoad's entries win on duplicate keys. For non-http results, the caller's
            // headers are passed through unchanged and the hook is skipped.
            val headers: MutableMap<String, String> = mutableMapOf()
            if (additionalHttpHeaders != null) {
                headers.putAll(additionalHttpHeaders)
            }
            onUrlLoad(mUrl, headers)
            super.loadUrl(mUrl, headers)

        } else {
            super.loadUrl(mUrl, additionalHttpHeaders)
        }
    }

    /**
     * Hook for http or https loads only. Entries added to headers are sent with the request.
     */
    open fun onUrlLoad(url: String, headers: MutableMap<String, String>) {}
}
