/*
 * onCreateViewHolder consults isSelf for the sent or received layout and again for the matching
 * bubble drawable. The holder gets that drawable as a mask, along with isSelf, the unread flag and
 * both callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageVideoItemViewHolder

/**
 * Video message row; the cover is masked with the sent or received bubble like an image.
 */
abstract class MessageVideoItemView(
        private val showUnread: Boolean = false,
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null
) : BaseItemView<MessageVideoItemViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageVideoItemViewHolder {
        val view = layoutInflater.inflate(
                if (isSelf()) R.layout.zanim_message_item_video_self else R.layout.zanim_message_item_video_target,
                viewGroup, false)
        // The cast requires both bubble drawables to be nine-patch resources; any other drawable
        // type throws ClassCastException each time a row is created.
        val mask = ContextCompat.getDrawable(layoutInflater.context,
                if (isSelf()) R.drawable.zanim_message_bg_self else R.drawable.zanim_message_bg_target) as NinePatchDrawable
        return MessageVideoItemViewHolder(view, showUnread && isSelf(), isSelf(), mask, userSelect, resend)
    }
}
