package com.zendador.mobile.methodcall

import androidx.annotation.Keep
import org.json.JSONException

/**
 * 同步的远程调用
 */
@Keep
interface SyncRemoteCallHandler {

    /**
     * 远程调用的方法名
     */
    fun method(): String


    /**
     * 远程调用
     *
     */
    @Throws(JSONException::class)
    fun onCall(call: RemoteCall): Map<String, Any?>?
}
