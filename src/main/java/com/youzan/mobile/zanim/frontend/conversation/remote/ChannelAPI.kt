/*
 * Fetches the app channel configuration as a raw Gson JsonObject, so the caller parses its fields.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET

interface ChannelAPI {

    @GET("youzan.message.app.config/1.0.0/get")
    fun getChannelConfig(): Single<Response<JsonObject>>
}
