/*
 * Runs a JSInfo's script in a new J2V8 runtime and stores the runtime and its load state back on
 * that JSInfo.
 */
package com.youzan.mobile.zan_js_lib.tools

import android.text.TextUtils
import com.eclipsesource.v8.V8
import com.youzan.mobile.zan_js_lib.JSInfo
import com.youzan.mobile.zan_js_lib.constant.Constants

class JSUtil {

    companion object {

        /**
         * load js script into a new V8 runtime
         */
        fun loadRuntime(info: JSInfo?, onError: ((Exception) -> Unit)? = null) {
            // A null info or empty script does nothing and reports no error.
            if (!TextUtils.isEmpty(info?.jsStr)) {
                try {
                    val v8Runtime = V8.createV8Runtime()
                    v8Runtime.executeScript(info?.jsStr)
                    info?.v8Model = v8Runtime
                    info?.isLoaded = true
                    // Records the id of the thread that created the runtime.
                    info?.threadId = Thread.currentThread().id
                    "current thread is:" + Thread.currentThread()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Failures go to onError when one is given, otherwise to the shared log; in
                    // debug mode they are then rethrown to the caller.
                    if (onError == null) {
                        JSInfoTools.jsInfoLog.log(Constants.TAG, e.message ?: "")
                    } else {
                        onError.invoke(e)
                    }
                    if (JSInfoTools.isDebug()) {
                        throw e
                    }
                }
            }
        }
    }
}
