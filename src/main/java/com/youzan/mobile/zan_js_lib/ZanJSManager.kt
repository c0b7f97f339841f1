/*
 * Runs a named JavaScript function for a caller and passes the result to an ExecutorCallback,
 * keeping one manager per uri. init must run first: it stores the application context, the service
 * and a JSInfo for the uri, and starts config loading through WeexConfigManager. executeJSFunction
 * builds a fresh JSInfo for each call and hands it to ZanJSExecutor. It falls back to a WebView
 * when remote j2v8 is enabled but its so file is absent, or when ZanJSExecutor reports an error.
 * The WebView path fetches the script, turns the params into JS literals and runs the function on
 * the main thread.
 */
package com.youzan.mobile.zan_js_lib

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.mobile.youzan.zcpconfig.WeexConfigManager
import com.youzan.mobile.config.ConfigCenter
import com.youzan.mobile.remote.ZanRemote
import com.youzan.mobile.soloader.SoFileConfig
import com.youzan.mobile.soloader.ZanSoLoaderSDK
import com.youzan.mobile.zan_js_lib.callback.ExecutorCallback
import com.youzan.mobile.zan_js_lib.local.LocalWebViewRunner
import com.youzan.mobile.zan_js_lib.tools.JSInfoLog
import com.youzan.mobile.zan_js_lib.tools.JSInfoTools
import com.youzan.mobile.zan_js_lib.tools.JSInfoTools.getDebugRouterUrl
import com.youzan.mobile.zan_js_lib.tools.JSInfoTools.isDebug
import com.youzan.mobile.zan_js_lib.tools.JSInfoTools.jsInfoLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

class ZanJSManager private constructor(var uri: String) : IZanJSManager{



    companion object {

        /**
         * Holds one manager per uri, and entries are never removed.
         */
        private val zanJSManagerMap = HashMap<String, ZanJSManager>()
        /**
         * Set only by enableLoadRemoteJ2V8. While it is true, executeJSFunction checks for the
         * j2v8 so file before choosing a path.
         */
        internal var isEnableRemoteJ2V8 = false
        @JvmStatic
        fun enableLoadRemoteJ2V8(){

            // Registers j2v8 as a zip the loader can fetch. Call this before executeJSFunction so
            // that the so file check takes effect.
            val j2v8SoFileConfig = SoFileConfig("j2v8", "https://cdn.example/public_files/efee057c3677a34f996a1c1a3e7ed3f1.zip", "1.0.0", true, 4639082L, "zip")
            ZanSoLoaderSDK.registerSoFileConfig(mutableListOf(j2v8SoFileConfig))
            isEnableRemoteJ2V8 = true
        }

        /**
         * Repeated calls with the same uri return the same instance, so they share its context,
         * jsInfo and webRunner.
         */
        fun get(uri: String): ZanJSManager =
                zanJSManagerMap[uri] ?: ZanJSManager(uri).apply { zanJSManagerMap[uri] = this }
    }

    /**
     * Created on the first WebView run and reused by later runs of this manager.
     */
    private var webRunner: LocalWebViewRunner? = null
    var context: Context? = null
    var jsService: IZanJSService? = null

    /**
     * Set by init. executeJSFunction takes only its identifier and refuses to run while it is
     * null.
     */
    var jsInfo: JSInfo? = null

    /**
     * The identifier argument is only checked for emptiness. In debug builds a bad call throws;
     * otherwise it logs and returns without calling callback.
     */
    fun <V> executeJSFunction(cls: Class<V>, identifier: String?, url: String?, executeFunctionName: String?, callback: ExecutorCallback<V>, vararg params: Any?) {

        if (TextUtils.isEmpty(identifier)) {
            if (isDebug())
                throw IllegalStateException("identifier is empty")
            else
                jsInfoLog.log("ZanJSAndroid", "identifier is empty")
            return
        }

        // Only the identifier is carried over from the stored JSInfo.
        val jsInfo = jsInfo?.let { JSInfo(it.identifier) } ?: run {
            if (isDebug())
                throw IllegalStateException("you must add JSInfo first")
            else
                jsInfoLog.log("ZanJSAndroid", "you must add JSInfo first identifier:${identifier}  url:${url} funcName:${executeFunctionName}")

            return
        }

        // Each call fills its own JSInfo, so a second call made before the first finishes keeps
        // the first call's functionName, url, params and callback.
        jsInfo.functionName = executeFunctionName
        jsInfo.url = url
        // Spreads the varargs into a list, so passing 1, "a" gives [1, "a"].
        jsInfo.params = ArrayList(listOf(*params))
        jsInfo.callback = callback

        // If the j2v8 so file is not downloaded yet, this goes straight to the WebView and skips
        // ZanJSExecutor.
        if(isEnableRemoteJ2V8 && !ZanSoLoaderSDK.isSoFileExists("j2v8")){
            runLocalJs(jsInfo,callback,cls)
        }else{
            // With no context, because init was not called, nothing runs and callback is never
            // invoked.
            context?.let { context ->
                ZanJSExecutor<V>(context, jsInfo, object : ZanJSExecutor.ExecErrCallback {
                    override fun onError() {
                        // Posts the fallback so that runJSWithLocalJsWebView creates and drives
                        // its runner on the main thread.
                        Handler(Looper.getMainLooper()).post {
                            //webview 运行JS
                            runLocalJs(jsInfo,callback,cls)
                        }
                    }
                }).execute(cls)
            }
        }
    }

    /**
     * Emits the script text once, subscribed on io. In debug builds with a non-empty debug router
     * url for jsInfo.url, it GETs that url; a failed request errors and a response with no body
     * emits "". Otherwise it emits the content of WeexConfigManager's bundle for the url.
     */
    private fun getConfigAndExecuteJS(jsInfo: JSInfo?): Observable<String> {
        val debugRouterUrl = getDebugRouterUrl(jsInfo?.url ?: "")
        return if (isDebug() && !TextUtils.isEmpty(debugRouterUrl)) {

            val q = Request.Builder().get().url(debugRouterUrl).build()

            Observable.create<String> {emitter ->

                ZanRemote.getHttpClient().newCall(q).enqueue(object : Callback{

                    override fun onFailure(call: Call, e: IOException) {

                        jsInfoLog.log("ZanJSAndroid", "ZanJSExecutor executeJS拉取本地测试url失败,debugUrl:$debugRouterUrl")

                        // Skips emitting if the subscriber has already been disposed.
                        if (!emitter.isDisposed) {
                            emitter.onError(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {

                        val content = response.body?.string() ?: ""

                        jsInfoLog.log("ZanJSAndroid", "ZanJSExecutor executeJS拉取本地测试url成功,debugUrl:$debugRouterUrl\njs content[$content]")
                        if (!emitter.isDisposed) {
                            emitter.onNext(content)
                            emitter.onComplete()
                        }
                    }
                })

            }
                .subscribeOn(Schedulers.io())

        } else {
            WeexConfigManager.getInstance(jsInfo?.identifier)
                    .getBundleForUrl(jsInfo?.url)
                    .subscribeOn(Schedulers.io())
                    .flatMap { zcpBundle ->
                        Observable.just(zcpBundle.content)
                    }
        }
    }

    private fun runJSWithLocalJsWebView(jsInfo: JSInfo?,webViewJsCallback: LocalWebViewRunner.WebViewJsCallback) {

        // Without a function name nothing runs and webViewJsCallback is never called.
        val functionName = jsInfo?.functionName ?: return




        if (webRunner == null) {
            LocalWebViewRunner()
            .apply { buildWebView(context) }
            .also { webRunner = it }

        }


        // Results are observed on the main thread, where the runner is used.
        getConfigAndExecuteJS(jsInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ content ->

                    jsInfo.jsStr = content

                    // Turns each param into a JS literal. For example, "a" and 'a' both become "a"
                    // in quotes, 3 becomes 3, 2.5 becomes 2.5, and maps, lists and null go through
                    // Gson.
                    val gson = Gson()
                    //拿到Js匿名函数的参数后，根据类型加入参数
                    val params = jsInfo.params?.map { param ->
                        when(param){
                            is String, is Char -> gson.toJson("${param}")
                            is Int, is Long, is Float, is Double, is Short, is Byte -> param.toString()
                            else -> gson.toJson(param)
                        }
                    }
                            ?: listOf()

                    webRunner?.apply {
                        // runJsMethod runs only after loadJs has loaded the script content.
                        loadJs(content) { runJsMethod(functionName, webViewJsCallback, params) }
                    }
                }, { e ->
                    webViewJsCallback.onError(e)
                })
    }

    /**
     * Adapts the caller's ExecutorCallback to a WebView callback. Errors and results are passed
     * through unchanged.
     */
    internal fun runLocalJs(jsInfo: JSInfo, callback: ExecutorCallback<*>, cls: Class<*>) {
        runJSWithLocalJsWebView(jsInfo, object : LocalWebViewRunner.WebViewJsCallback(cls) {

            override fun onError(e: Throwable) {
                callback.onError(e)
            }

            override fun onReceiveResult(content: Any?) {
                (callback as? ExecutorCallback<Any?>)?.onSuccess(content)
            }
        })
    }

    /**
     * Replaces the logger shared through JSInfoTools, so every manager uses it.
     */
    fun setJSInfoLog(jsInfoLog: JSInfoLog) {
        JSInfoTools.jsInfoLog = jsInfoLog
    }

    /**
     * Context, service and jsInfo are stored before config loading starts. The first load is
     * requested with jsService.jsVersion().
     */
    override fun init(ctx: Application, jsService: IZanJSService) {

        this.context = ctx.applicationContext
        this.jsService = jsService
        this.jsInfo = JSInfo(uri)

        ConfigCenter.init(ctx)
        WeexConfigManager
            .getInstance(uri)
            .initDefault(ctx, jsService.jsDefaultDataFilePath())

        updateConfig(jsService.jsVersion())
    }

    override fun updateConfig(identifier: String?) {

        updateConfig(identifier, null)
    }

    /**
     * Always loads into this manager's uri, whatever identifier is passed.
     */
    override fun updateConfig(identifier: String?, header: MutableMap<String, out Any?>?) {

        WeexConfigManager
                .getInstance(uri)
                .loadConfigs(identifier, header)
    }
}
