package com.youzan.mobile.zanim.frontend.transfer.remote

import com.youzan.mobile.zanim.frontend.response.BooleanResponse
import com.youzan.mobile.zanim.frontend.response.ShopSettingResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

/**
 * Both calls return the response wrapped in Observable rather than calling the endpoint directly.
 */
interface ShopSettingService {
    @GET("youzan.message.setting.shop/1.0.0/get")
    fun getShopSetting(): Observable<Response<ShopSettingResponse>>

    /**
     * The shop id goes in the "kdt_id" query key, as a string.
     */
    @GET("youzan.message.site.pro/1.0.0/enable")
    fun getSiteProEnable(@Query("kdt_id") kdtId: String): Observable<Response<BooleanResponse>>
}
