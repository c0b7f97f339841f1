/*
 * Retrofit interface for fetching and searching admins, either paged by channel or keyword, or
 * scoped to a site id. Each call yields an RxJava Observable of the raw Retrofit Response, so
 * callers check the HTTP status before reading the body. Paged calls parse into AdminListResponse
 * and site calls into SiteAdminListResponse.
 */
package com.youzan.mobile.zanim.frontend.transfer.remote

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import io.reactivex.Observable

interface AdminService {
    @GET("youzan.message.admins.status/2.0.0/get")
    fun getAdminStatusList(@Query("channel") channel: String, @Query("pageSize") pageSize: Int, @Query("page") page: Int, @Query("type") type: String): Observable<Response<AdminListResponse>>

    @GET("youzan.message.site.admins/1.0.0/list")
    fun getAdminStatusListBySite(@Query("site_id") siteId: String, @Query("type") type: String): Observable<Response<SiteAdminListResponse>>

    @GET("youzan.message.admins/2.0.0/search")
    fun searchCustomer(
            @Query("keyword") keyword: String,
            @Query("pageSize") pageSize: Int,
            @Query("page") page: Int
    ): Observable<Response<AdminListResponse>>

    /**
     * Site searches take no page or pageSize, so the matches come back as one unpaged list.
     */
    @GET("youzan.message.site.admins/1.0.0/search")
    fun searchCustomerBySite(
            @Query("keyword") keyword: String,
            @Query("site_id") siteId: String
    ): Observable<Response<SiteAdminListResponse>>
}
