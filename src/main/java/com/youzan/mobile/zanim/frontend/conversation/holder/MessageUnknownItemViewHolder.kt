/*
 * Binds a row that shows only the sender avatar and the send-state indicator. It sets no content
 * and no click listeners, and shouldShowUnread is always false.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView

class MessageUnknownItemViewHolder(itemView: View,
                                            private val isSelf: Boolean) : BaseViewHolder(itemView) {

    private lateinit var message: MessageEntity

    override val shouldShowUnread: Boolean = false

    private val avatar = itemView.findViewById(R.id.avatar) as IMAvatarItemView
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message
        val senderAvatar = message.message.senderAvatar
        // The delivery state is used as stored, with no risk override, unlike the text holder.
        val deliveryState = message.deliveryState
        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(senderAvatar)
        }
        // The container is reset to VISIBLE for recycled rows. State 1 hides it with INVISIBLE,
        // state 2 shows the warning and hides progress, and any other value shows progress.
        stateContainer?.let {
            stateContainer.visibility = View.VISIBLE
            when (deliveryState) {
                1 -> {
                    stateContainer.visibility = View.INVISIBLE
                    stateError.visibility = View.GONE
                }
                2 -> {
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
}
