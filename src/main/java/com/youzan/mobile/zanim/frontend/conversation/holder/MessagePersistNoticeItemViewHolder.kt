/*
 * Binds a system notice line that shows the message's conversation time followed by its content.
 * For evaluation messages, a fixed evaluation-sent string replaces the content. setup stores the
 * entity and rewrites the single text view on each bind, and the time toggle is left empty.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.util.DateUtil
import java.text.SimpleDateFormat
import java.util.Locale

class MessagePersistNoticeItemViewHolder(itemView: View) : BaseViewHolder(itemView) {
    override var shouldShowUnread = false
    companion object {
        @SuppressLint("SimpleDateFormat")
        val dateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.CHINA)
    }
    private val textView = itemView.findViewById<TextView>(R.id.view_message_content)
    private var message: MessageEntity? = null

    /**
     * Left empty because the time is part of the text rather than a separate view.
     */
    override fun showTime(toShow: Boolean) {
    }

    override fun setup(message: MessageEntity) {
        this.message = message
        val content = message.message.content
        val timestamp = message.message.timestamp
        // Example: an evaluation message shows the formatted time, a space, and then the
        // zanim_evaluation_has_sent string; its content is ignored.
        if (message.message.messageType == "evaluation") {
            //满意度评价已发送
            textView.text = String.format("%s %s",
                    DateUtil.getConversationTime(timestamp),
                    itemView.context.getString(R.string.zanim_evaluation_has_sent))
        } else {
            textView.text = String.format("%s %s",
                    DateUtil.getConversationTime(timestamp),
                    content
            )
        }
    }
}
