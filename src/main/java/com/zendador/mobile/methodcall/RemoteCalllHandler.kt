package com.zendador.mobile.methodcall

import androidx.annotation.Keep

/**
 * 外部方法调用执行
 */
@Keep
interface RemoteCalllHandler {

    /**
     * 远程调用的方法名
     */
    fun method(): String

    /**
     * 远程调用
     *
     */
    fun onCall(call: RemoteCall, result: RemoteCall.Result)
}
