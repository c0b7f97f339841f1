/*
 * Creates the view holder for a markdown message by inflating the target-side markdown layout and
 * giving the holder a link-click callback that is never null. Only the link callback reaches the
 * holder.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageMarkdownItemViewHolder

class MessageMarkdownItemView(
    private val resend: ((MessageEntity) -> Unit)? = null,
    private val linkClickListener: ((linkUrl: String) -> Unit)? = {},
    private val userSelect: ((MessageEntity) -> Unit)? = null
) : BaseItemView<MessageMarkdownItemViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageMarkdownItemViewHolder {
        // A null linkClickListener is replaced by an empty lambda, so the holder always receives a
        // callable. The layout is inflated with attachToRoot false so the parent list can attach
        // the view itself.
        return MessageMarkdownItemViewHolder(linkClickListener ?: {}, layoutInflater.inflate(R.layout.zanim_message_item_markdown_target, viewGroup, false), false)
    }
}
