/*
 * Declares the Retrofit logout call, emitting the raw HTTP response with an untyped body.
 */
package com.youzan.mobile.zanim.remote

import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.POST

interface IMLogoutApi {
    @POST("youzan.message.app/1.0.0/logout")
    fun logout(): Observable<Response<Any>>
}
