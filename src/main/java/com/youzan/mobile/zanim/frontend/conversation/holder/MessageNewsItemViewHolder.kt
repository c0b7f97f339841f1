/*
 * Binds an image-and-title news message in a chat list and turns taps into actions. setup must run
 * before any click takes effect, because it stores the entity that onClick reads. It reads a
 * MessageNews from the entity's meta under CONTENT_DATA, loads the attachment image and title,
 * picks the avatar loader by isSelf, and maps deliveryState to the send-state indicator. onClick
 * then either passes the stored entity to the resend callback when the warning icon is tapped, or
 * opens the news url in another app when the whole item is tapped.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MessageNews

/**
 * <p>
 * 图文物料
 */
class MessageNewsItemViewHolder(itemView: View, private val isSelf: Boolean, private val resend: ((MessageEntity) -> Unit)? = null)
    : BaseViewHolder(itemView), View.OnClickListener {

    override var shouldShowUnread = false
    private var message: MessageEntity? = null
    private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
    private val attachmentImageView = itemView.findViewById<ImageView>(R.id.iv_content)
    private val titleTextView = itemView.findViewById<TextView>(R.id.tv_title)
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // Clicks that arrive before setup has stored an entity are ignored.
        val message = message ?: return
        if (v == stateError) {
            // If no resend callback was passed to the constructor, tapping the warning icon does
            // nothing.
            resend?.invoke(message) ?: return
        } else if (v == itemView) {
            val data = message.meta.get("CONTENT_DATA") as MessageNews
            val url = data.url
            val context = v.context
            // A null result from checkActivityAvailable means no activity is started; otherwise
            // the url is opened through ACTION_VIEW.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).checkActivityAvailable(context)
            intent?.let {
                context.startActivity(it)
            }
        }
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message
        val data = message.meta.get("CONTENT_DATA") as MessageNews
        val title = data.title
        val attachmentUrl = data.attachmentUrl
        // Both listeners are set again on every bind, so a recycled holder routes clicks to this
        // instance and its latest stored entity.
        itemView.setOnClickListener(this)
        stateError.setOnClickListener(this)
        Glide.with(attachmentImageView)
                .load(Uri.parse(attachmentUrl))
                .centerCrop()
                .into(attachmentImageView)
        titleTextView.text = title
        val senderAvatar = message.message.senderAvatar
        val sendState = message.deliveryState
        if (isSelf) {
            //self ---> user
            avatar.loadGuangAvatar(this.senderAvatar)
        } else {
            //other ---> side-B
            avatar.safeLoadDkfAvatar(senderAvatar)
        }
        // If the layout has no send_state view, findViewById returns null and all send-state
        // handling below is skipped.
        stateContainer ?: return
        stateContainer.visibility = View.VISIBLE
        // Example: deliveryState 1 hides the whole container, 2 shows the warning without the
        // spinner, and any other value such as 0 shows the spinner without the warning.
        when (sendState) {
            // delivered
            1 -> {
                // INVISIBLE keeps the container's layout space, so the bubble does not shift once
                // delivery completes.
                stateContainer.visibility = View.INVISIBLE
                stateError.visibility = View.GONE
            }
            // failed
            2 -> {
                stateError.setVisibility(View.VISIBLE)
                stateProgress.setVisibility(View.GONE)
            }
            else -> {
                // send message
                stateError.setVisibility(View.GONE)
                stateProgress.setVisibility(View.VISIBLE)
            }
        }
    }
}
