/*
 * Base class for goods-message rows. isSelf picks the self or target layout, and the holder gets
 * the optional userSelect and resend callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageGoodsItemViewHolder

abstract class MessageGoodsItemView(private val showUnread: Boolean, private val userSelect: ((MessageEntity) -> Unit)? = null, private val resend: ((MessageEntity) -> Unit)? = null) : BaseItemView<MessageGoodsItemViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageGoodsItemViewHolder {
        // Self rows and target rows use different layouts, so one holder type has to serve both.
        val rootView = if (isSelf()) {
            layoutInflater.inflate(R.layout.zanim_message_item_goods_self, viewGroup, false)
        } else {
            layoutInflater.inflate(R.layout.zanim_message_item_goods_target, viewGroup, false)
        }
        // Unread shows only when both values are true; for example, showUnread = true with
        // isSelf() = false passes false.
        return MessageGoodsItemViewHolder(rootView, showUnread && isSelf(), isSelf(), userSelect, resend)
    }
}
