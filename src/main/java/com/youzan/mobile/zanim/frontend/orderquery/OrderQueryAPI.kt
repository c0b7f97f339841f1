/*
 * Declares the Retrofit endpoints for this screen as RxJava Observables: a paged GET of one
 * conversation's orders, six per page unless a size is passed, and a GET that checks an order for
 * transfer payment.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import com.youzan.mobile.remote.response.BaseResponse

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface OrderQueryAPI {

    @GET("youzan.message.order/1.0.0/list")
    fun getOrderQueryList(@Query("conversation_id") conversationId: String, @Query("page") page: Int, @Query("page_size") pageSize: Int = 6): Observable<Response<OrderQueryResponse>>

    @GET("wsc.app.assets.micro.transfer/1.0.0/check")
    fun transferCheck(@Query("operatorId") adminId: Long, @Query("outOrderNo") orderNo: String): Observable<Response<BaseResponse>>

}
