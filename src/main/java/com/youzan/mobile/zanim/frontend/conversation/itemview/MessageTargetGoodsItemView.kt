/*
 * Target-side goods message item: isSelf() returns false, and only a user-select callback is
 * forwarded, with showUnread fixed to false.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageTargetGoodsItemView(userSelect: (m: MessageEntity) -> Unit) : MessageGoodsItemView(showUnread = false, userSelect = userSelect) {

    /**
     * Never reassigned in this class, so isSelf() stays false.
     */
    private var isSelf = false
    override fun isSelf(): Boolean {
        return isSelf
    }
}
