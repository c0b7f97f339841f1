/*
 * Makes SSO service interfaces from one Retrofit instance. Gson decodes answers such as
 * SSOResponse, and RxJava 1 adapters return calls as observables.
 */
package com.youzan.mobile.account.uic

import com.youzan.mobile.config.constant.ConfigConstants
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ApiFactory2

/**
 * Services on the SSO host, on the app's shared HTTP client, returning RxJava 1 observables.
 */
object SSOFactory {
    /**
     * The lazy delegate builds the instance once, under a lock, on the first create call.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(ConfigConstants.SSO_URL)
            .client(ApiFactory2.client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
    }

    @JvmStatic
    fun <T> create(clazz: Class<T>): T = retrofit.create(clazz)
}
