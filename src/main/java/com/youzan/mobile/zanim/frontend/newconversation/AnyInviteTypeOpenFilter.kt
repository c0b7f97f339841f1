/*
 * Passes a response when either of the first two invite types is not closed, so the list needs at
 * least two entries.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.EvaluationIsAutoResponse
import io.reactivex.functions.Predicate

internal object AnyInviteTypeOpenFilter : Predicate<EvaluationIsAutoResponse> {
    override fun test(t: EvaluationIsAutoResponse): Boolean =
        !t.response.inviteTypeList[0].isClose || !t.response.inviteTypeList[1].isClose
}
