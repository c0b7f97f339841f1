/*
 * Retrofit endpoints for updating IM user settings and fetching them. Returning Response wrappers
 * means HTTP error statuses arrive as emitted values, not Observable errors.
 */
package com.youzan.mobile.zanim.frontend.msglist.tab

import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.frontend.msglist.online.OnlineStatusResponse
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface OnlineStatusApi {
    /**
     * Each map entry is sent as a query parameter.
     */
    @POST("courier.imserver.setting.usr/1.0.0/update")
    fun updateUserSettings(@QueryMap setting: Map<String, String>): Observable<Response<BaseResponse>>

    @GET("youzan.message.setting.user/1.0.0/get")
    fun fetchIMSettings(): Observable<Response<OnlineStatusResponse>>
}
