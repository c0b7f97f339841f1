/*
 * Abstract base for conversation message rows in a RecyclerView: it binds the shared timestamp
 * header and an optional read/unread label, and subclasses decide through shouldShowUnread whether
 * the label appears. setup reads the message timestamp. A zero timestamp hides the time layout and
 * stops there; otherwise it formats the time into the header and then configures the unread label.
 * The label view is looked up on first use and cached, so layouts without it skip that step.
 * triggerRead and triggerUnread are open so subclasses can restyle the label.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.util.DateUtil

/**
 * The base ViewHolder
 */
abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val timeLayout: View = itemView.findViewById(R.id.layout_time)
    private val textTime: TextView = itemView.findViewById(R.id.time)
    private var unreadText: TextView? = null

    /**
     * Computed once per holder on first access: empty when no avatar is configured, otherwise the
     * configured avatar URL with a fixed image-size query suffix appended.
     */
    val senderAvatar: String by lazy {
        if (TextUtils.isEmpty(ZanIMManager.imConfig.userConfig.userAvatar()))
            ""
        else
            ZanIMManager.imConfig.userConfig.userAvatar() + "?imageView2/2/w/80/h/80"
    }

    /**
     * Judge this ViewHolder should show unread or not
     */
    abstract val shouldShowUnread: Boolean

    /**
     * Setup the ViewHolder
     */
    open fun setup(entity: MessageEntity) {
        val timeStamp = entity.message.timestamp
        // A zero timestamp means there is no time to show, so the time row is hidden and the
        // unread label is not touched on this bind.
        if (timeStamp == 0L) {
            showTime(false)
            return
        }
        val time = DateUtil.getConversationTime(timeStamp)
        textTime.text = time
        setUpUnreadText(entity)
    }

    /**
     * Set up unread text
     */
    private fun setUpUnreadText(entity: MessageEntity) {
        // The view is looked up once and cached; if the layout has no such view it stays null and
        // the lookup is retried on the next bind.
        if (unreadText == null) {
            unreadText = itemView.findViewById(R.id.message_unread)
        }
        unreadText.run {
            // This return leaves setUpUnreadText entirely, so layouts without the label do nothing
            // further.
            if (this == null) {
                return
            }

            if (shouldShowUnread) {
                visibility = View.VISIBLE
                // A null read flag is treated as unread.
                val isRead = entity.message.isRead ?: false
                if (!isRead) {
                    //if not read, mark as unread
                    triggerUnread()
                } else {
                    //if read, mark as read
                    triggerRead()
                }
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Show time or not
     */
    open fun showTime(show: Boolean) {
        timeLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When this message in conversation window is read by user
     */
    open fun triggerRead() {
        unreadText.run {
            this?.text = "\u5df2\u8bfb"
            this?.setTextColor(itemView.resources.getColor(R.color.zanim_message_read))
        }
    }

    /**
     * When this message in conversation window is unread
     */
    open fun triggerUnread() {
        unreadText.run {
            this?.text = "\u672a\u8bfb"
            this?.setTextColor(itemView.resources.getColor(R.color.zanim_message_unread))
        }
    }
}
