/*
 * Abstract receiver holding a Gson TypeToken, with success and error methods.
 */
package com.youzan.mobile.zanim.internal.network

import com.google.gson.reflect.TypeToken

abstract class Callback(val type: TypeToken<*>) {
    abstract fun call(value: Any)
    abstract fun onError(error: Throwable)
}
