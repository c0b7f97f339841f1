/*
 * Extracts the parsed body from a Retrofit response; the result is null when the call failed or
 * had no body.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.UpdateResponse

import retrofit2.Response

import io.reactivex.functions.Function

internal object UpdateMembershipBodyMapper : Function<Response<UpdateResponse>, UpdateResponse?> {
    override fun apply(response: Response<UpdateResponse>): UpdateResponse? {
        return response.body()
    }

}
