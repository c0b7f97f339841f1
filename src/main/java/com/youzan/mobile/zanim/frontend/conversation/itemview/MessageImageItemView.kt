/*
 * Base class for image-message rows. isSelf chooses the layout, the bubble background and whether
 * unread may show. The binder also hands the holder the thumbnail flag and the viewer, select and
 * resend callbacks.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageImageItemViewHolder

abstract class MessageImageItemView(
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val showThumbnail: Boolean = true,
        private val showImages: ((MessageEntity) -> Unit)?,
        private val resend: ((MessageEntity) -> Unit)? = null,
        private val showUnread: Boolean
) : BaseItemView<MessageImageItemViewHolder>() {

    abstract fun isSelf(): Boolean

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageImageItemViewHolder {
        //1、处理图片类型消息
        val rootView: View
        // Self and target images inflate different layouts, and the same isSelf answer later picks
        // the matching bubble drawable.
        rootView = if (isSelf()) {
            layoutInflater.inflate(R.layout.zanim_message_item_image_self, viewGroup, false)
        } else {
            layoutInflater.inflate(R.layout.zanim_message_item_image_target, viewGroup, false)
        }
        // Both drawables are cast to NinePatchDrawable, so a resource that is not a nine-patch
        // throws ClassCastException here.
        val selfBg = ContextCompat.getDrawable(layoutInflater.context, R.drawable.zanim_message_bg_self) as NinePatchDrawable
        val targetBg = ContextCompat.getDrawable(layoutInflater.context, R.drawable.zanim_message_bg_target) as NinePatchDrawable

        // A null showImages becomes an empty lambda, so the holder always gets a non-null viewer
        // callback. The unread flag follows the rule showUnread && isSelf().
        return MessageImageItemViewHolder(rootView, showUnread && isSelf(), isSelf(), if (isSelf()) selfBg else targetBg, showThumbnail, showImages ?: {}, userSelect, resend)
    }
}
