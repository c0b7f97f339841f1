/*
 * Reads and updates the shop's timeout settings, both for customer service and for customers.
 * Every update posts to the same endpoint with exactly one form field, so each call sends a single
 * setting. Replies come in a CarmenResponse with an untyped payload.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.remote.response.CarmenResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConsultationResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface ConsultationApi {

    @GET("youzan.message.setting.shop/1.0.0/get")
    fun getConsultation(): Single<Response<CarmenResponse<ConsultationResponse>>>

    /**
     * The Boolean is form-encoded in its string form, true or false.
     */
    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerServiceTimeoutBtn(
        @Field("customer_service_timeout_enabled") enabled: Boolean
    ): Single<Response<CarmenResponse<Any>>>

    /**
     * Minutes go as a plain integer, and no range is checked here.
     */
    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerServiceTimeoutMinutes(
        @Field("customer_service_timeout_minutes") minutes: Int
    ): Single<Response<CarmenResponse<Any>>>

    /**
     * The message text is sent as given; Retrofit form-encodes it.
     */
    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerServiceTimeoutMessage(
        @Field("customer_service_timeout_msg") message: String
    ): Single<Response<CarmenResponse<Any>>>

    /**
     * These three calls mirror the customer-service trio above and differ only in field names,
     * which lack the service prefix.
     */
    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerTimeoutBtn(
        @Field("customer_timeout_enabled") enabled: Boolean
    ): Single<Response<CarmenResponse<Any>>>

    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerTimeoutMinutes(
        @Field("customer_timeout_minutes") minutes: Int
    ): Single<Response<CarmenResponse<Any>>>

    @FormUrlEncoded
    @POST("youzan.message.setting.shop/1.0.0/update")
    fun triggleCustomerTimeoutMessage(
        @Field("customer_timeout_msg") message: String
    ): Single<Response<CarmenResponse<Any>>>
}
