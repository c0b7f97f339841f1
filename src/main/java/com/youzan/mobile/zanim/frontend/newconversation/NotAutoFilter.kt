/*
 * RxJava filter that passes a response only when its nested isAuto flag is false.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationIsAutoResponse
import io.reactivex.functions.Predicate

internal object NotAutoFilter : Predicate<EvaluationIsAutoResponse> {
    override fun test(t: EvaluationIsAutoResponse) = !t.response.isAuto
}
