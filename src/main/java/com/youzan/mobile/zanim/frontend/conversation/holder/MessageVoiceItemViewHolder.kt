/*
 * Binds one voice-message row in a conversation list. It shows the clip length both as text and as
 * a bar width, loads the sender avatar, and routes taps. A tap on the bubble starts playback
 * through the shared audio player, whose state callbacks switch the indicator between an animated
 * and a static drawable. A tap on the avatar or the error marker passes the bound message to the
 * optional callbacks. setup must run before any click, because onClick reads the lateinit message.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.AudioMetadata
import com.youzan.mobile.zanim.frontend.conversation.AudioPlayer
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionMenu
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionReport
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionRevert
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getReportMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getRevertMenuAction

class MessageVoiceItemViewHolder @JvmOverloads constructor(
    itemView: View,
    private val isSelf: Boolean,
    override val shouldShowUnread: Boolean,
    private val userSelect: ((MessageEntity) -> Unit)? = null,
    private val resend: ((MessageEntity) -> Unit)? = null
) : BaseViewHolder(itemView), View.OnClickListener {

    private val avatar = itemView.findViewById<IMAvatarItemView>(R.id.avatar)
    private val durationText = itemView.findViewById<TextView>(R.id.tv_duration)
    private val indicator = itemView.findViewById<ImageView>(R.id.iv_indicator)
    private val messageContent = itemView.findViewById<View>(R.id.view_message_content)
    private val voiceDurationView = itemView.findViewById<View>(R.id.view_voice_duration)

    /**
     * Bar width in pixels for a 60-second clip; lengthFromDuration scales every other duration
     * against it.
     */
    private val DURATION_MAX_LENGTH = itemView.context.resources
            .getDimensionPixelSize(R.dimen.zanim_voice_duration_max)

    private val animatableVoiceIndicator = ContextCompat
            .getDrawable(itemView.context, R.drawable.zanim_ic_voice_animate) as AnimationDrawable
    private val normalVoiceIndicator: Drawable? = ContextCompat
            .getDrawable(itemView.context, R.drawable.zanim_ic_voice_indicator_lv2)

    private val audioMetadata: AudioMetadata = Factory.get().audioMetadata
    private val audioPlayer: com.youzan.mobile.zanim.frontend.conversation.AudioPlayer = Factory.get().audioPlayer

    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)

    private lateinit var message: MessageEntity

    private fun lengthFromDuration(duration: Long): Int {
        // Linear scale rounded up: with a maximum of 200 px, a 15 s clip gives ceil(200 × 15 / 60)
        // = 50 px. Nothing clamps the result, so a 90 s clip gives 300 px.
        return Math.ceil((DURATION_MAX_LENGTH * (duration * 1.0 / 60))).toInt()
    }

    init {
        // Only the error marker is registered here; the bubble and avatar get this listener in
        // setup, on every bind.
        this.stateError?.setOnClickListener(this)
    }

    @AutoTrackInstrumented
    override fun onClick(view: View) {
        AutoTrackHelper.trackViewOnClick(view)
        // Checks run in order: error marker, then avatar. Any other view registered to this
        // listener is treated as the bubble and starts playback.
        if (view == stateError) {
            resend?.invoke(message)
        } else {
            if(view == avatar) {
                userSelect?.invoke(message)
            } else {
                val audioUrl = message.message.content
                // Each tap creates a new listener. Per the inline comment, state 3 means playing;
                // every other state puts back the static indicator.
                audioPlayer.play(audioUrl, object : com.youzan.mobile.zanim.frontend.conversation.AudioPlayer.OnStateChangedListener {
                    override fun onStateChanged(state: Int) {
                        when (state) {
                            // playing
                            3 -> {
                                indicator.setImageDrawable(animatableVoiceIndicator)
                                // The animation is started after it is attached, so the frames run
                                // on the visible ImageView.
                                animatableVoiceIndicator.start()
                            }
                            else -> indicator.setImageDrawable(normalVoiceIndicator)
                        }
                    }
                })
            }
        }
    }

    override fun setup(message: MessageEntity) {
        super.setup(message)

        this.message = message

        val audioUrl = message.message.content
        val avatarUrl = message.message.senderAvatar
        val deliveryState = message.deliveryState
        // Only a Long counts as a cached duration; a missing entry or any other type yields null
        // and takes the load path below.
        val duration = message.meta["MEDIA_DURATION"] as? Long

        if (duration != null) {
            // Formats the seconds with a trailing double quote, so 12 displays as 12".
            durationText.text = String.format("%d\"", duration)
            voiceDurationView.layoutParams.width = lengthFromDuration(duration)
            voiceDurationView.requestLayout()
        } else {
            // Clearing first keeps a recycled row from showing the previous message's duration.
            durationText.text = ""
            audioMetadata.load(durationText, audioUrl, { remoteDuration ->
                message.meta["MEDIA_DURATION"] = remoteDuration
                voiceDurationView.layoutParams.width = lengthFromDuration(remoteDuration)
                voiceDurationView.requestLayout()
            })
        }

        if (isSelf) {
            // Own messages use the inherited senderAvatar instead of the message's avatar URL.
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(avatarUrl)
        }

        messageContent.setOnClickListener(this)
        avatar.setOnClickListener(this)
        // The default long-press menu offers report; delivery state 1 replaces it below.
        messageContent.setOnLongClickListener {
            MessageActionMenu.showActionMenu(
                    message,
                    messageContent,
                    MessageActionReport(getReportMenuAction(itemView.context, message))
            )
            true
        }

        // Rows whose layout has no send-state container stop here and keep the report menu.
        val stateResource = stateContainer ?: return

        stateContainer.visibility = View.VISIBLE
        when(deliveryState) {
            // sent
            1 -> {
                // stateResource is the same view as stateContainer, so the container shown just
                // above is hidden again for sent messages.
                stateResource.visibility = View.INVISIBLE
                stateError.setVisibility(View.GONE)

                // once sent, the action menu offers revert instead of report
                messageContent.setOnLongClickListener {
                    MessageActionMenu.showActionMenu(
                            message,
                            messageContent,
                            MessageActionRevert(getRevertMenuAction(itemView.context, message))
                    )
                    true
                }
            }
            // send failed
            2 -> {
                // State 2 shows the error marker, which onClick routes to the resend callback.
                stateError.setVisibility(View.VISIBLE)
                stateProgress.setVisibility(View.GONE)
            }
            else -> {
                // Every state other than 1 or 2 shows the progress view.
                stateError.setVisibility(View.GONE)
                stateProgress.setVisibility(View.VISIBLE)
            }
        }
    }
}
