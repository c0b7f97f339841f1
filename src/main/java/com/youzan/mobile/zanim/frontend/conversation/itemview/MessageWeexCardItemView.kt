/*
 * Picks the sent or received layout by isSelf and builds a holder with no callbacks, only the two
 * flags.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageWeexCardViewHolder

/**
 * Row of a dynamic (weex-rendered) message card, sent or received.
 */
abstract class MessageWeexCardItemView(private val showUnread: Boolean = false) : BaseItemView<MessageWeexCardViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageWeexCardViewHolder {
        val view = layoutInflater.inflate(
                if (isSelf()) R.layout.zanim_message_item_weex_card_self else R.layout.zanim_message_item_weex_card_target,
                viewGroup, false)
        // As in the voice row, isSelf precedes the unread flag; showUnread true on a received row
        // still passes false.
        return MessageWeexCardViewHolder(view, isSelf(), showUnread && isSelf())
    }
}
