/*
 * Fetches upload tokens for a resource type, with separate endpoints for buyers and sellers.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.TokenResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MediaAPI {
    /**
     * The buyer and seller calls share one signature and differ only in path, so the caller
     * chooses by role.
     */
    @GET("youzan.message.image.buyer/1.0.0/token")
    fun getUploadBuyerToken(@Query("resource_type") resourceType: String): Single<Response<TokenResponse>>

    @GET("youzan.message.image.seller/1.0.0/token")
    fun getUploadToken(@Query("resource_type") resourceType: String): Single<Response<TokenResponse>>
}
