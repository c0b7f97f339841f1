/*
 * Loads an admin's permission settings for a shop and whether a platform notice icon should show.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.frontend.conversation.remote.response.PermissionResponse
import com.youzan.mobile.zanim.frontend.conversation.remote.response.PlatformItemResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface PermissionAPI {

    /**
     * The key styles are mixed: the shop id goes as kdt_id, while the admin goes as adminId.
     */
    @GET("youzan.message.sam/1.0.0/get")
    fun getPermissionSetting(
        @Query("kdt_id") kdtId: String,
        @Query("adminId") adminId: String
    ): Single<Response<PermissionResponse>>

    /**
     * Takes no parameters and reads only the icon's show status.
     */
    @GET("ad.cps.platform.notice.entrance/1.0.0/show")
    fun getPlatformIconShowStatus(): Single<Response<PlatformItemResponse>>
}
