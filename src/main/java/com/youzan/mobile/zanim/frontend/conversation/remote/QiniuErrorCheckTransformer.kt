/*
 * Turns an upload Response into its data payload, failing the Single when the HTTP call failed or
 * the payload is null; apply it with compose on an upload call.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.youzan.mobile.zanim.remote.response.UploadResponse
import io.reactivex.Single
import io.reactivex.SingleTransformer
import retrofit2.Response

class QiniuErrorCheckTransformer<T: Response<UploadResponse>> : SingleTransformer<T, UploadResponse.Data> {
    override fun apply(upstream: Single<T>): Single<UploadResponse.Data> {
        return upstream
                .map { response ->
                    val body = response.body()
                    if (response.isSuccessful) {
                        // A null body fails the cast, which also errors the Single.
                        if ((body as UploadResponse).data != null) {
                            body.data
                        } else {
                            throw RuntimeException("qiniu error: ${response.code()} body null")
                        }
                    } else {
                        // A non-2xx reply errors with the status code and reason phrase, and the
                        // body itself is never read.
                        throw RuntimeException("qiniu error: ${response.code()}, body: ${response.message()}")
                    }
                }
    }
}
