/*
 * Defines the contract for a remote method call: a method name, typed argument lookups with
 * defaults plus an Android Context, and a Result callback that reports success as a map,
 * not-implemented, or an Error. The types are annotated with Keep so code shrinking leaves them in
 * place.
 */
package com.zendador.mobile.methodcall

import android.content.Context
import androidx.annotation.Keep

@Keep
interface RemoteCall {

    fun method(): String
    fun arguments(): Arguments

    @Keep
    interface Result {

        fun success(map: Map<String, Any?>)

        fun notImplemented()

        fun failure(error: Error)
    }

    @Keep
    data class Error(var code: Int = CODE_UNKNOWN, var msg: String? = null, var extra: Any? = null) {
        companion object {
            const val CODE_UNKNOWN = -1
            const val CODE_NOT_IMPLEMENTED = -100
            const val CODE_EXCEPTION = -101
        }
    }

    @Keep
    interface Arguments {
        fun getObject(key: String): Any?
        fun getString(key: String, defaultValue: String = ""): String?
        fun getBoolean(key: String, defaultValue: Boolean): Boolean
        fun getFloat(key: String, defaultValue: Float): Float
        fun getDouble(key: String, defaultValue: Double): Double
        fun getInt(key: String, defaultValue: Int): Int
        fun getLong(key: String, defaultValue: Long): Long
        fun getContext(): Context
    }
}
