/*
 * Fetches any absolute URL, bypassing the base URL, and returns the raw response body.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface DownloadAPI {

    @GET
    fun downloadPicFromNet(@Url fileUrl: String): Single<ResponseBody>
}
