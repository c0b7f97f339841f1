/*
 * Maps a summary response to its nested response object, for use as an RxJava map step.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.summary.remote.SummaryResponse
import io.reactivex.functions.Function

internal object ConsultInfoExtractor : Function<SummaryResponse, SummaryResponse.Response> {
    override fun apply(t: SummaryResponse): SummaryResponse.Response = t.response
}
