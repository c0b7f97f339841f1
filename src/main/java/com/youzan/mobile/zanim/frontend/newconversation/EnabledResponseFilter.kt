/*
 * RxJava filter that lets an evaluation entrance response through only when its enabled flag is
 * true.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationEntranceResponse
import io.reactivex.functions.Predicate

internal object EnabledResponseFilter : Predicate<EvaluationEntranceResponse> {
    override fun test(t: EvaluationEntranceResponse): Boolean = t.enabled
}
