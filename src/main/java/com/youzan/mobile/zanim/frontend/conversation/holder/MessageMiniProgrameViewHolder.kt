/*
 * Renders a mini-program evaluation message as a cover image and title, loads the avatar, and
 * reflects the delivery state. setup stores the message and binds the views. The only tap handled
 * is on the warning icon, which passes the stored message to resend.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MiniProgramEvaluation

class MessageMiniProgrameViewHolder(
        itemView: View,
        private val isSelf: Boolean,
        private val resend: ((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView), View.OnClickListener {

    /**
     * Set in setup, so a warning tap before the first bind would fail.
     */
    private lateinit var message: MessageEntity
    override var shouldShowUnread: Boolean = false
    private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
    private val titleView: TextView = itemView.findViewById(R.id.tv_title)
    private val imageView: ImageView = itemView.findViewById(R.id.iv_topic)
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)

    init {
        // Unlike the other holder there is no null check, so the layout must contain send_warning.
        stateError.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == stateError) {
            resend?.invoke(message)
        }
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message

        val avatarUrl = message.message.senderAvatar
        // The cast fails if the meta entry is not a MiniProgramEvaluation.
        val mpContent = message.meta["CONTENT_DATA"] as MiniProgramEvaluation
        val cover = mpContent.cover
        val path = mpContent.path
        val title = mpContent.title
        val deliveryState = message.deliveryState

        Glide.with(imageView)
                .load(Uri.parse(cover))
                .centerCrop()
                .into(imageView)

        titleView.text = title

        // Self messages load the inherited senderAvatar; other messages load the URL from the
        // message.
        if (isSelf) {
            val senderAvatar = senderAvatar
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUrl)
        }

        // State 1 hides the whole container but keeps its space. State 2 shows the resend warning
        // and hides progress. Any other value shows progress and hides the warning.
        when (deliveryState) {
            1 -> {
                this.stateContainer.visibility = View.INVISIBLE
                stateError.visibility = View.GONE
            }
            2 -> {
                // 消息发送失败
                stateError.visibility = View.VISIBLE
                stateProgress.visibility = View.GONE
            }
            else -> {
                stateError.visibility = View.GONE
                stateProgress.visibility = View.VISIBLE
            }
        }
    }
}
