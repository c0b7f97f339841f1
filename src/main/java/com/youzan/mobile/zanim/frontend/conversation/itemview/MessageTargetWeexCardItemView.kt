/*
 * isSelf false selects the received layout; showUnread stays false.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

/**
 * Weex card row for received messages. It takes no arguments.
 */
class MessageTargetWeexCardItemView : MessageWeexCardItemView() {
    override fun isSelf(): Boolean = false
}
