/*
 * Holds the state of one script job: its source or URL, the V8 runtime, the function and arguments
 * to call, a thread id that starts at -1, and a callback.
 */
package com.youzan.mobile.zan_js_lib

import com.eclipsesource.v8.V8
import com.youzan.mobile.zan_js_lib.callback.JSCallback
import java.io.Serializable

/**
 * js引擎
 */
class JSInfo(identifier: String) : Serializable {

    var identifier = ""

    var url: String? = null

    var jsStr: String? = null

    var v8Model: V8? = null

    var isLoaded = false

    var functionName: String? = null

    var params: ArrayList<Any?>? = null

    var threadId = -1L

    var callback: JSCallback? = null

    init {
        this.identifier = identifier
    }
}
