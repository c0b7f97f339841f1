/*
 * Gets a video token, calls the first-send update endpoint and reads the business video config,
 * each as a GET with no parameters.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConfigResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.UpdateResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.VideoResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface VideoAPI {
    @GET("com.youzan.message.video.token/1.0.0/get")
    fun getVideoToken(): Single<Response<VideoResponse>>

    /**
     * The path names an update, but the call is a GET with nothing sent.
     */
    @GET("youzan.message.video.firstsend/1.0.0/update")
    fun verifyUpdata(): Single<Response<UpdateResponse>>

    @GET("youzan.message.video.config/1.0.0/get")
    fun getBusineConfig(): Single<Response<ConfigResponse>>
}
