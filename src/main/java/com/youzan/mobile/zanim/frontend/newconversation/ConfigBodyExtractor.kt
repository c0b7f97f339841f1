/*
 * Maps a Retrofit response to its parsed body, which is null when the call failed or had no body.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.ConfigResponse
import io.reactivex.functions.Function
import retrofit2.Response

internal object ConfigBodyExtractor : Function<Response<ConfigResponse>, ConfigResponse?> {
    override fun apply(t: Response<ConfigResponse>): ConfigResponse? = t.body()
}
