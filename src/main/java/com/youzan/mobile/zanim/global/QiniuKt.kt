/*
 * Builds, on first access and only once per process, the Retrofit used for media uploads: a hooked
 * OkHttp client with 30 s connect, 120 s write and 60 s read timeouts, the app's shared Gson from
 * Factory for JSON, and RxJava 2 call adapters so upload service methods can return Rx types.
 */
package com.youzan.mobile.zanim.global

import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.networkhook.OkHttpHooker
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Retrofit for the storage service the chat media (images, voice, video) is uploaded to; the
 * upload API names its full URL. Uploads can be large, hence the long write timeout. Its client
 * is hooked as the app's others are (the network hook's host rewriting reaches it).
 */
val qiniuRetrofit: Retrofit by lazy {
    Retrofit.Builder()
            .baseUrl("https://upload.qbox.me/")
            .client(OkHttpHooker.hook(OkHttpClient.Builder())
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(120, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build())
            .addConverterFactory(GsonConverterFactory.create(Factory.get().gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
}
