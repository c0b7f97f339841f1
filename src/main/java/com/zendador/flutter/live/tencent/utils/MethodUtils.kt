/*
 * Fetches one required argument of a Flutter method call and fails fast when it is absent.
 */
package com.zendador.flutter.live.tencent.utils

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Reads the arguments of the live plugins' channel calls.
 */
object MethodUtils {

    /**
     * The named argument of the call. A missing one is answered to the Dart side as an error and
     * stops the call.
     */
    fun getMethodParams(call: MethodCall, result: MethodChannel.Result, key: String): Any {
        // A null argument is first answered through result.error and then thrown, so the handler
        // stops and must not reply to result a second time.
        return call.argument<Any>(key) ?: run {
            result.error("-1", "missing argument $key of ${call.method}", null)
            throw IllegalArgumentException("missing argument $key of ${call.method}")
        }
    }
}
