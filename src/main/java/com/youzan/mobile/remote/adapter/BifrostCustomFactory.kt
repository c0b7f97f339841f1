/*
 * Process-wide slot for extra Retrofit call adapter factories; null until assigned.
 */
package com.youzan.mobile.remote.adapter

import retrofit2.CallAdapter

object BifrostCustomFactory{

    @JvmStatic
    var callAdapterFactories:List<CallAdapter.Factory>? = null

}
