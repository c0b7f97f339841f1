/*
 * Creates file-attachment preview rows by inflating the preview layout into a
 * MessageFileViewHolder, which gets the optional userSelect callback.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageFileViewHolder

/**
 * 附件预览item
 */
class MessageFileItemView(private val userSelect: ((MessageEntity) -> Unit)? = null) : BaseItemView<MessageFileViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): MessageFileViewHolder {
        val view = inflater.inflate(R.layout.zanim_message_item_file_preview, parent, false)
        // The second holder argument is always false here; userSelect may be null when the default
        // is used.
        return MessageFileViewHolder(view, false, userSelect)
    }

}
