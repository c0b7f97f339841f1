/*
 * Turns a Retrofit response that carries an SSOResponse envelope into its data payload, and throws
 * instead of returning when any layer is missing.
 */
package com.youzan.mobile.account.remote.services

import com.youzan.mobile.account.uic.SSOResponse

import retrofit2.HttpException
import retrofit2.Response

import rx.functions.Func1

internal class ResponseUnwrapper<T> : Func1<Response<SSOResponse<T>>, T> {
    override fun call(response: Response<SSOResponse<T>>): T {
        // A non-2xx status becomes an HttpException, which keeps the response so it can be
        // inspected.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }

        if (response.body() == null) {
            throw RuntimeException("com.youzan.mobile.account.remote.services.UICTransformer: body null")
        }

        // When the body is present but its data is null, the error carries the server's errMessage
        // if there is one, otherwise the fixed text.
        return response.body()?.data ?: throw RuntimeException(response.body()?.errMessage ?: "com.youzan.mobile.account.remote.services.UICTransformer: data null")
    }
}
