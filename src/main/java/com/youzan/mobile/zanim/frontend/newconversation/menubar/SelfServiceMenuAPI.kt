/*
 * Retrofit endpoint that fetches the self-service menu config for the id passed as the
 * specific_kdt_id query parameter.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import io.reactivex.Observable

interface SelfServiceMenuAPI {
    /**
     * It returns Response, so callers can read the HTTP status as well as the parsed body.
     */
    @GET("youzan.message.selfservice.menu.config/1.0.0/get")
    fun getSelfServiceMenus(
        @Query("specific_kdt_id") specificKdtId: Long
    ): Observable<Response<MenuBarResponse>>
}
