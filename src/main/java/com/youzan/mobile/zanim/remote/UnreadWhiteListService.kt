/*
 * Retrofit GET for the unread white-list config; @JvmSuppressWildcards keeps the element type
 * plain Long for the converter.
 */
package com.youzan.mobile.zanim.remote

import com.youzan.mobile.remote.response.CarmenListResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface UnreadWhiteListService {
    @GET("youzan.message.get.msg.state/1.0.0/config")
    fun fetchUnreadWhiteList():
            Observable<CarmenListResponse<@JvmSuppressWildcards Long>>
}
