/*
 * Turns a Single of Retrofit responses into a Single of their bodies, failing the stream with
 * ErrorResponseException when the body is unusable. The error carries the HTTP message and status
 * code, or the localized generic text.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import android.content.Context
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.remote.response.ErrorResponseException
import retrofit2.Response
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import io.reactivex.Single

class QuickReplyFlowableTransformer<R : BaseResponse>(private val context: Context) : SingleTransformer<Response<R>, R> {

    override fun apply(upstream: Single<Response<R>>): SingleSource<R> {
        return upstream.map<R> {
            run {
                val body = it.body()
                // A successful response that still carries an error body fails with the generic message and code 0
                var errorMessage: String? = context.getString(com.youzan.mobile.remote.R.string.zan_remote_request_failed)
                var errorCode = 0
                // A successful call with a null body takes the else branch, so it fails with the
                // HTTP message and code.
                if (it.isSuccessful && body != null) {
                    if (body.errorResponse == null) {
                        errorMessage = null
                    }
                } else {
                    errorMessage = it.message()
                    errorCode = it.code()
                }
                errorMessage?.let {
                    throw ErrorResponseException(it, errorCode)
                }
                // Reached only after a successful call with a non-null body and no errorResponse.
                it.body()!!
            }
        }
    }
}
