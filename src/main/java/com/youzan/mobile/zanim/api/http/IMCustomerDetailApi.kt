/*
 * Retrofit interface that fetches a customer's communication channels with one GET request,
 * returning an RxJava Observable of the raw response.
 */
package com.youzan.mobile.zanim.api.http

import com.youzan.mobile.zanim.remote.response.ChannelResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface IMCustomerDetailApi {

    @GET("youzan.message.customer.channel/1.0.0/get")
    fun getCommunicationChannels(
        @Query("yzUid") yzUid: Long? = null,
        @Query("fansId") fansId: Long? = null
    ): Observable<Response<ChannelResponse>>
}
