/*
 * Binds a markdown message: it loads the sender avatar, then renders the MessageMarkdown stored in
 * meta under CONTENT_DATA into a MarkdownView, forwarding each tapped URL to linkClickListener.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.view.MarkdownView
import com.youzan.mobile.zanim.model.message.MessageMarkdown

class MessageMarkdownItemViewHolder constructor(
    val linkClickListener: (url: String) -> Unit,
    itemView: View,
    private val isSelf: Boolean
) : BaseViewHolder(itemView) {

    override val shouldShowUnread: Boolean = false

    private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
    private val markdownView: MarkdownView = itemView.findViewById(R.id.layout_content)


    override fun setup(entity: MessageEntity) {
        super.setup(entity)
        val message = entity
        val avatarUri = message.message.senderAvatar
        // isSelf picks between the two avatar loaders.
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUri)
        }

        // meta must hold a MessageMarkdown under CONTENT_DATA, or this cast throws.
        val markdown = entity.meta["CONTENT_DATA"] as MessageMarkdown
        // The URL listener is attached on every bind, before setupMarkdown renders the content.
        markdownView.setOnUrlClickListener {
            linkClickListener.invoke(it)
        }
        markdownView.setupMarkdown(markdown)
    }
}
