/*
 * Passes a response only when its invite type list has exactly two entries; shorter or longer
 * lists are dropped.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationIsAutoResponse
import io.reactivex.functions.Predicate

internal object TwoInviteTypesFilter : Predicate<EvaluationIsAutoResponse> {
    override fun test(t: EvaluationIsAutoResponse): Boolean = t.response.inviteTypeList.size == 2
}
