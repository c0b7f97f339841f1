/*
 * FAQ item for the seller client: keywords are not needed and the viewer is not the customer.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

class MessageSellerClientFAQItemView(showUnread: Boolean) : MessageFAQItemView(showUnread = showUnread) {
    override fun isKeywordNeed(): Boolean = false

    override fun isCustomer(): Boolean = false
}
