/*
 * Target-side mini-program evaluation item: isSelf() returns false, so the base inflates the
 * target layout.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageMiniProgramEvaluationTargetItemView (
        resend: ((MessageEntity) -> Unit)? = null
) : MessageMiniProgramEvaluationItemView(resend) {
    /**
     * Declared var but never reassigned here, so it stays false.
     */
    private var isSelf = false
    override fun isSelf(): Boolean {
        return isSelf
    }
}
