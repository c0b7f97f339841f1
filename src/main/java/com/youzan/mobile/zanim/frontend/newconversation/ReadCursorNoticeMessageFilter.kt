/*
 * Passes only messages whose messageType equals "notice" exactly; the test is case-sensitive and
 * null never matches.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.model.Message

internal object ReadCursorNoticeMessageFilter : unnamed.ThrowingPredicate<Message> {

    override fun test(message: Message): Boolean {
        return message.messageType == "notice"
    }
}
