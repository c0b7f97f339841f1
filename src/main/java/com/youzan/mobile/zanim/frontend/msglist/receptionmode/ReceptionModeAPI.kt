package com.youzan.mobile.zanim.frontend.msglist.receptionmode

import com.google.gson.JsonObject
import com.youzan.mobile.remote.response.RemoteResponse
import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Retrofit endpoints for the chain reception mode; calls return Observable streams, so nothing runs until
 * subscribed.
 */
interface ReceptionModeAPI {

    @GET("youzan.message.chain.reception.mode/1.0.0/get")
    fun getReceptionMode(): Observable<Response<RemoteResponse<JsonObject>>>

    @GET("youzan.message.chain.reception.mode/1.0.0/update")
    fun updateReceptionMode(@Query("im_mode") imMode: Int): Observable<Response<BooleanResponse>>
}
