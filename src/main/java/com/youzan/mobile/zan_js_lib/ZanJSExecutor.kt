/*
 * Fetches a JavaScript bundle, hands it to JSUtil.loadRuntime, and then calls a named function on
 * the script's JSModule object. The result or error goes to the callback held in jsInfo. execute()
 * submits this object to the shared executor, and its run() calls getConfigAndExecuteJS. That
 * method gets the script text either over HTTP from a debug router URL or from WeexConfigManager,
 * and stores it in jsInfo.jsStr. It then loads the runtime and calls executeJS on that same
 * executor. If a fetch fails, the error goes to the callback and no script is run.
 */
package com.youzan.mobile.zan_js_lib

import android.content.Context
import android.text.TextUtils
import com.eclipsesource.v8.V8Array
import com.eclipsesource.v8.V8Object
import com.mobile.youzan.zcpconfig.WeexConfigManager
import com.youzan.mobile.remote.ZanRemote
import com.youzan.mobile.zan_js_lib.callback.ExecutorCallback
import com.youzan.mobile.zan_js_lib.tools.JSInfoTools
import com.youzan.mobile.zan_js_lib.tools.JSUtil
import java.io.IOException
import java.util.concurrent.Executor
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import okhttp3.Callback
import io.reactivex.Observable
import okhttp3.Request
import okhttp3.Response

class ZanJSExecutor<V>(context: Context, jsInfo: JSInfo?) : ZanJSBaseExecutor<V>(context, jsInfo) {
    /**
     * Stays null with the primary constructor; when set, it is passed to JSUtil.loadRuntime as a
     * lambda that calls onError().
     */
    private var errCallback: ExecErrCallback? = null

    constructor(context: Context, jsInfo: JSInfo?, errCallback: ExecErrCallback?) : this(context, jsInfo) {
        this.errCallback = errCallback
    }

    internal fun executeJS() {
        var args: V8Array? = null
        var classObject: V8Object? = null
        try {
            classObject = jsInfo?.v8Model?.getObject("JSModule")
            // Bound to the same runtime as the module; if params is null the function is still
            // called, with an empty argument list.
            args = V8Array(jsInfo?.v8Model)
            jsInfo?.params?.apply {
                forEach { args.push(it) }
            }
            // The cast to V is unchecked. If classObject is null, result is null and
            // onSuccess(null) is still called when the callback is an ExecutorCallback.
            val result = classObject?.executeFunction(jsInfo?.functionName, args) as V?
            if (jsInfo?.callback is ExecutorCallback<*>) {
                (jsInfo?.callback as ExecutorCallback<Any?>).onSuccess(result)
            }
        } catch (throwable: Throwable) {
            // Any Throwable that is neither an Exception nor an Error is rethrown, after the
            // finally block has run.
            if (throwable is Exception || throwable is Error) {
                JSInfoTools.jsInfoLog.log("ZanJSAndroid", "ZanJSExecutor executeJS执行失败:V8实例：" + jsInfo?.v8Model + ",函数名称:" +
                        jsInfo?.functionName + ",函数参数:" + args)
                jsInfo?.callback?.onError(throwable)
            } else {
                throw throwable
            }
        } finally {
            // Both handles are released whether the call succeeded or failed; the safe calls cover
            // a failure before either handle was created.
            args?.close()
            classObject?.close()
        }
    }

    private fun getConfigAndExecuteJS(jsInfo: JSInfo?, executor: Executor) {
        // A null url is looked up as an empty string.
        val debugRouterUrl = JSInfoTools.getDebugRouterUrl(jsInfo?.url ?: "")
        // In debug mode the script is fetched from the debug router URL instead of the config service
        if (JSInfoTools.isDebug() && !TextUtils.isEmpty(debugRouterUrl)) {
            val q = Request.Builder()
                    .get()
                    .url(debugRouterUrl)
                    .build()
            // Turns OkHttp's asynchronous callback into an Observable; the isDisposed checks stop
            // emission once the subscriber has gone.
            Observable.create<String> { emitter ->
                ZanRemote.getHttpClient().newCall(q).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        JSInfoTools.jsInfoLog.log("ZanJSAndroid", "ZanJSExecutor executeJS拉取本地测试url失败,debugUrl:" + debugRouterUrl)
                        if (!emitter.isDisposed()) {
                            emitter.onError(e)
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A missing body becomes an empty string, which is still stored as the
                        // script and loaded.
                        val result = response.body?.string() ?: ""
                        JSInfoTools.jsInfoLog.log("ZanJSAndroid", "ZanJSExecutor executeJS拉取本地测试url成功,debugUrl:" + debugRouterUrl
                                + "\njs content[" + result + "]")
                        if (!emitter.isDisposed()) {
                            emitter.onNext(result)
                            emitter.onComplete()
                        }
                    }
                })
            }
                    .observeOn(Schedulers.from(executor))
                    .subscribe({ result ->
                        jsInfo?.apply {
                            jsStr = result
                        }
                        // The two branches differ only in whether the error lambda is passed to
                        // loadRuntime.
                        if (errCallback != null) {
                            JSUtil.loadRuntime(jsInfo) {
                                errCallback?.onError();
                            }
                        } else {
                            JSUtil.loadRuntime(jsInfo)
                        }
                        // Runs on the executor thread because of observeOn, after jsStr has been
                        // replaced by the fetched text.
                        executeJS()
                    }, { e ->
                        JSInfoTools.jsInfoLog.log("ZanJSAndroidjs:", e?.message ?: "getConfigError")
                        jsInfo?.callback?.onError(e)
                    })
        } else {
            // The identifier selects the manager instance; the bundle's content field becomes the
            // script text.
            WeexConfigManager.getInstance(jsInfo?.identifier)
                    .getBundleForUrl(jsInfo?.url)
                    .observeOn(Schedulers.from(executor))
                    .subscribe({ result ->
                        jsInfo?.apply {
                            jsStr = result.content
                        }
                        if (errCallback != null) {
                            JSUtil.loadRuntime(jsInfo) {
                                errCallback?.onError();
                            }
                        } else {
                            JSUtil.loadRuntime(jsInfo)
                        }
                        executeJS()
                    }, { e ->
                        JSInfoTools.jsInfoLog.log("ZanJSAndroidjs:", e?.message ?: "getConfigError")
                        jsInfo?.callback?.onError(e)
                    })

        }

    }

    override fun execute(c: Class<V>) {
        // The class argument is not read; the work runs later in run() on the shared executor.
        ZanThreadManager.Builder.INSTANCE.loadExecutor().execute(this)
    }

    override fun run() {
        // The executor passed in here is also used for observeOn, so loading and execution come
        // back to it after the fetch.
        getConfigAndExecuteJS(jsInfo, ZanThreadManager.Builder.INSTANCE.loadExecutor())
    }

    interface ExecErrCallback {
        fun onError()
    }
}
