/*
 * Maps any EvaluationIsAutoResponse to true, ignoring its contents, for use as an RxJava map step.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationIsAutoResponse
import io.reactivex.functions.Function

internal object AlwaysTrueMapper : Function<EvaluationIsAutoResponse, Boolean> {
    override fun apply(t: EvaluationIsAutoResponse) = true
}
