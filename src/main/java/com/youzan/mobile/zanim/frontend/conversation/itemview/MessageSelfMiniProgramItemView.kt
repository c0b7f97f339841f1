/*
 * Self-side mini-program card item: isSelf() returns true, and only resend is forwarded.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

/**
 * userSelect is not passed, so it keeps the base default of null.
 */
class MessageSelfMiniProgramItemView(resend: (MessageEntity) -> Unit) : MessageMiniProgramItemView(resend = resend) {

    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
