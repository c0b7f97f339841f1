/*
 * Self-side mini-program evaluation item: isSelf() always returns true, so the base inflates the
 * self layout and forwards resend to the holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageMiniProgramEvaluationSelfItemView(
        resend: ((MessageEntity) -> Unit)? = null
) : MessageMiniProgramEvaluationItemView(resend) {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
