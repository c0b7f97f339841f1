/*
 * Contract for reverting one given message entity in a conversation.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

interface IMessageRevert {

    fun revert(message: MessageEntity)
}
