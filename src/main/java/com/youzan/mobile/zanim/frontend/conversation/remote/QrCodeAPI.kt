/*
 * Fetches the shop QR code for a given kf_id and returns the QrCode model inside a CarmenResponse
 * envelope.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.remote.response.CarmenResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface QrCodeAPI {
    @GET("youzan.message.shop.qrcode/1.0.0/get")
    fun getShopQrCode(@Query("kf_id") kfId: String): Single<Response<CarmenResponse<QrCode>>>
}
