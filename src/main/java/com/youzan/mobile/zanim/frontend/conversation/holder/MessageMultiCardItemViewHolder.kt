/*
 * Shows a multi-card chat message using only its first news entry: its cover image, its title, and
 * a tap that opens its link in an activity able to view it. setup stores the entity so onClick can
 * use it later. A tap on the warning view resends it through the optional callback, and a tap on
 * the item opens the link. setup also loads the sender avatar with a loader chosen by isSelf, and
 * maps the delivery state onto the send-state views.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.model.message.MessageMultiCard

/**
 * resend is optional; when it is null, tapping the warning view does nothing.
 */
class MessageMultiCardItemViewHolder(itemView: View, private val isSelf: Boolean,
                                     private val resend: ((MessageEntity) -> Unit)? = null) :
        BaseViewHolder(itemView), View.OnClickListener {


  private val avatar: IMAvatarItemView = itemView.findViewById(R.id.avatar)
  private val attachmentImageView: ImageView = itemView.findViewById(R.id.iv_content)
  private val titleTextView: TextView = itemView.findViewById(R.id.tv_title)
  override var shouldShowUnread: Boolean = false
    private set
  /**
   * Set by setup; onClick returns at once while it is still null.
   */
  private var message: MessageEntity? = null
  /**
   * Nullable, so layouts without a send_state view skip the delivery-state handling in setup.
   */
  private val stateContainer: View? = itemView.findViewById(R.id.send_state)
  private val stateProgress: View = itemView.findViewById(R.id.send_state_progress)
  private val stateError: View = itemView.findViewById(R.id.send_warning)

  override fun onClick(v: View?) {
    val message = this.message ?: return
    when (v) {
      stateError -> {
        resend?.invoke(message)
      }
      itemView -> {
        val multiCard: MessageMultiCard = message.meta["CONTENT_DATA"] as MessageMultiCard
        // An empty news list makes a tap on the item a no-op.
        if (multiCard.news.isEmpty()) return
        val link = multiCard.news[0].link
        val context = v?.context
        // The activity starts only when checkActivityAvailable returns a non-null intent.
        checkActivityAvailable(Intent(Intent.ACTION_VIEW, Uri.parse(link)),
                context!!)?.let {
          context.startActivity(it)
        }
      }
    }
  }

  override fun setup(message: MessageEntity) {
    super.setup(message)
    this.message = message
    val multiCard: MessageMultiCard = message.meta["CONTENT_DATA"] as MessageMultiCard
    // With no news items, setup returns before attaching click listeners, loading the image or
    // showing the avatar and state.
    if (multiCard.news.isEmpty()) return

    val item = multiCard.news[0]
    val title = item.title
    val cover = item.cover

    itemView.setOnClickListener(this)
    stateError.setOnClickListener(this)
    // An empty cover skips loading and leaves the image view as it was.
    if (!TextUtils.isEmpty(cover))
      Glide.with(attachmentImageView)
              .load(Uri.parse(cover))
              .centerCrop()
              .into(attachmentImageView)
    titleTextView.text = title

    val senderAvatar: String? = message.message.senderAvatar
    val deliveryState = message.deliveryState
    // For the own side the avatar comes from the holder's senderAvatar property rather than from
    // the message.
    if (isSelf) {
      avatar.loadGuangAvatar(this.senderAvatar)
    } else {
      avatar.safeLoadDkfAvatar(senderAvatar)
    }
    val stateContainer = this.stateContainer ?: return
    stateContainer.visibility = View.VISIBLE
    // State 1 hides the container but keeps its space; state 2 shows the warning and hides the
    // progress; any other value shows only the progress.
    when (deliveryState) {
      // delivered
      1 -> {
        stateContainer.visibility = View.INVISIBLE
        stateError.visibility = View.GONE
      }
      // failed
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
