/*
 * Customer-side FAQ binder without keywords. Its fixed flags make MessageFAQItemView inflate the
 * plain customer layout and pass the click callback to the holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import com.youzan.mobile.zanim.model.message.MessageFAQ

/**
 * 客户端FAQ（不带关键词）
 */
class MessageCustomerClientFAQItemView(
        showUnread: Boolean,
        onFAQClick: ((MessageFAQ.FAQEntity) -> Unit)?
) : MessageFAQItemView(showUnread, onFAQClick) {
    override fun isCustomer(): Boolean {
        return true
    }

    override fun isKeywordNeed(): Boolean {
        return false
    }
}
