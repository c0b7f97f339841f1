/*
 * Customer-side FAQ binder with keywords. Both flags are true, which selects the customer keyword
 * layout, and no click callback is passed.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

/**
 * 客户端FAQ（带关键词）
 */
class MessageCustomerClientFAQKeywordItemView(showUnread: Boolean) : MessageFAQItemView(showUnread) {
    override fun isCustomer(): Boolean {
        return true
    }

    override fun isKeywordNeed(): Boolean {
        return true
    }
}
