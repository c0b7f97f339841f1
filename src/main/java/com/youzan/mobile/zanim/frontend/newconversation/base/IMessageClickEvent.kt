/*
 * Callbacks that a message list raises when a message is selected or needs to be resent.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

interface IMessageClickEvent {

    fun userSelect(message: MessageEntity)

    fun resend(message: MessageEntity)
}
