/*
 * Declares Retrofit endpoints for chain-store transfer: one call reads chain-store info, and two
 * paged keyword searches list admins and sub-shops.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.ChainStoreResponse
import com.youzan.mobile.zanim.frontend.transfer.remote.ChainAdminListResponse
import com.youzan.mobile.zanim.frontend.transfer.site.SiteListResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ChainStoreAPI {

    @GET("youzan.message.is/1.0.0/transfer")
    fun getChainStoreInfo(): Single<Response<ChainStoreResponse>>

    /**
     * The admin search is narrowed by type and by the target shop id; pageSize falls back to 20
     * when the caller omits it.
     */
    @GET("youzan.message.chain.admins/1.0.0/search")
    fun getAdminList(
        @Query("keyword") keyword: String,
        @Query("type") type: String,
        @Query("targetKdtId") target: Long,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Single<Response<ChainAdminListResponse>>

    /**
     * The keyword is sent under the shopName query key, and pageSize also defaults to 20.
     */
    @GET("youzan.message.subshop/1.0.0/list")
    fun getSubShopList(
        @Query("shopName") keyword: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Single<Response<SiteListResponse>>
}
