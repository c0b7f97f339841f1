/*
 * Reads and edits order data from a conversation. The remark is fetched with a GET query, and the
 * remark and shipping address are changed through form-encoded POSTs. Every call wraps the body in
 * Retrofit's Response, so callers check the HTTP status themselves.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.remote.response.RemoteResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface CheckOrderAPI {

    /**
     * kdtId defaults to null, and Retrofit leaves a null query value out of the URL.
     */
    @GET("youzan.message.order.remark/1.0.0/get")
    fun getOrderRemark(
        @Query("orderNo") orderNumber: String,
        @Query("kdtId") kdtId: String? = null
    ): Single<Response<RemoteResponse<String>>>

    /**
     * conversationId and kdtId default to null, and Retrofit skips null form fields, so they are
     * sent only when given.
     */
    @FormUrlEncoded
    @POST("youzan.message.remark/1.0.0/modify")
    fun updateOrderRemark(
        @Field("orderNo") orderNumber: String,
        @Field("change") remark: String,
        @Field("conversationId") conversationId: String? = null,
        @Field("kdtId") kdtId: String? = null
    ): Single<Response<BaseResponse>>

    /**
     * The address fields come as a free-form map merged into the form beside addressId, so the
     * caller chooses the keys.
     */
    @FormUrlEncoded
    @POST("youzan.message.address/1.0.0/modify")
    fun updateOrderShippingAddress(
        @Field("addressId") addressId: Long,
        @FieldMap map: Map<String, String>
    ): Single<Response<BaseResponse>>
}
