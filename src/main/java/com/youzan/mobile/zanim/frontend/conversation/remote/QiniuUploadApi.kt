/*
 * Uploads one file as multipart, with a token part, to an absolute host that overrides the base
 * URL.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.remote.response.UploadResponse
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface QiniuUploadApi {

    /**
     * The Response wrapper matches the bound that QiniuErrorCheckTransformer expects, so the two
     * chain with compose.
     */
    @Multipart
    @POST("https://upload.qbox.me/")
    fun uploadFile(
        @Part("token") tk: RequestBody,
        @Part file: MultipartBody.Part
    ): Single<Response<UploadResponse>>

}
