/*
 * FAQ item for the seller client with keywords enabled; the viewer is not the customer.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

class MessageSellerClientFAQKeywordItemView(showUnread: Boolean) : MessageFAQItemView(showUnread = showUnread) {
    override fun isKeywordNeed(): Boolean = true

    override fun isCustomer(): Boolean = false
}
