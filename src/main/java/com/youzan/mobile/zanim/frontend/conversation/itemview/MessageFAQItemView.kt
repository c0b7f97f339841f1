/*
 * Base class for FAQ rows. Subclasses answer isCustomer and isKeywordNeed, and those two answers
 * choose the layout and are passed on to MessageFAQItemViewHolder with the unread flag and the
 * optional click callback.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageFAQItemViewHolder
import com.youzan.mobile.zanim.model.message.MessageFAQ

abstract class MessageFAQItemView(private val showUnread: Boolean, private val onFAQClick: ((MessageFAQ.FAQEntity) -> Unit)? = null) : BaseItemView<MessageFAQItemViewHolder>() {
    abstract fun isCustomer(): Boolean
    abstract fun isKeywordNeed(): Boolean
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageFAQItemViewHolder {

        // A customer row with keywords gets the customer keyword layout, and a customer row
        // without keywords gets the customer layout. A non-customer row always gets the seller
        // layout, and isKeywordNeed is then not checked.
        val view = when {
            isCustomer() -> when {
                isKeywordNeed() -> inflater.inflate(R.layout.zanim_message_item_faq_customer_client_keyword, parent, false)
                else -> inflater.inflate(R.layout.zanim_message_item_faq_customer_client, parent, false)
            }
            else -> inflater.inflate(R.layout.zanim_message_item_faq_seller_client, parent, false)
        }

        // The same flags are passed again so the holder matches the inflated layout; onFAQClick
        // stays null when a subclass leaves it out.
        return MessageFAQItemViewHolder(view, showUnread, isCustomer(), isKeywordNeed(), onFAQClick)
    }
}
