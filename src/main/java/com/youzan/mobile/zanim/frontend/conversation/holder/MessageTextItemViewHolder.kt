/*
 * Binds a text chat message into a list row. setup parses the content as HTML, then wires the
 * long-press action menu, link clicks, the reply tip, the sender avatar and the send-state
 * indicator, and stores the entity. The holder is the click listener for the avatar and the
 * warning view, and onClick reads the stored entity, so setup must run before any click.
 * Risk-tagged messages are shown with delivery state 2. Tapping their warning opens a dialog whose
 * edit button pushes a conversation event instead of calling resend.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.text.util.Linkify
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.youzan.mobile.growinganalytics.auto.AutoTrackHelper
import com.youzan.mobile.growinganalytics.auto.AutoTrackInstrumented
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.ext.dip2Px
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.ext.loadGuangAvatar
import com.youzan.mobile.zanim.ext.safeLoadDkfAvatar
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.widget.IMAvatarItemView
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEvent
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEventManager
import com.youzan.mobile.zanim.frontend.newconversation.base.BaseConversationFragment
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.IMessageAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getRevertMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getReportMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.getTextCopyMenuAction
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionCopy
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionMenu
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionReport
import com.youzan.mobile.zanim.frontend.newconversation.msgaction.MessageActionRevert
import com.youzan.mobile.zanim.frontend.view.BetterLinkMovementMethod
import com.youzan.mobile.zanim.model.Message
import com.youzan.wantui.dialog.utils.BaseDialog
import unnamed.MessageDialog
import unnamed.DialogClickListener

/**
 * showUnread is copied once into shouldShowUnread. When userSelect or resend is null, the matching
 * click does nothing.
 */
class MessageTextItemViewHolder(itemView: View,
                                         showUnread: Boolean,
                                         private val isSelf: Boolean,
                                         private val host: BaseConversationFragment,
                                         private val userSelect: ((entity: MessageEntity) -> Unit)? = null,
                                         private val resend: ((entity: MessageEntity) -> Unit)? = null) : BaseViewHolder(itemView), View.OnClickListener {

    private val text = itemView.findViewById(R.id.message_text) as TextView
    private val avatar = itemView.findViewById(R.id.avatar) as IMAvatarItemView
    private val tipsText = itemView.findViewById(R.id.tv_tips) as TextView
    private val tipsContainer = itemView.findViewById<View>(R.id.view_tips_container)
    private val line = itemView.findViewById<View>(R.id.line)
    private val stateContainer = itemView.findViewById<View>(R.id.send_state)
    private val stateProgress = itemView.findViewById<View>(R.id.send_state_progress)
    private val stateError = itemView.findViewById<View>(R.id.send_warning)
    /**
     * This is assigned in setup and read by onClick and by the risk dialog. Reading it before the
     * first setup throws UninitializedPropertyAccessException.
     */
    private lateinit var message: MessageEntity

    override val shouldShowUnread: Boolean = showUnread

    init {
        stateError?.setOnClickListener(this)
        val dm = DisplayMetrics()
        // itemView's context must be an Activity, or this cast throws ClassCastException when the
        // holder is built.
        val activity = itemView.context as Activity
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // The bubble is capped at screen width minus 150dp in pixels. For example, if dip2Px gives
        // 450 for 150dp on a 1080px-wide screen, maxWidth is 630.
        text.maxWidth = dm.widthPixels - itemView.context.dip2Px(150F)
    }

    /**
     * Nothing is shown unless the context is an AppCompatActivity. TextUtils.isEmpty treats both
     * null and "" as empty, so either value falls back to the default notice text.
     */
    private fun checkAndShowRiskResendDialog(context: Context?) {
        val activity = context as? AppCompatActivity
        activity?.let {
            val msg = message.message.riskRejectTipMsg
            MessageDialog.Companion().createFull(it, it.getString(R.string.zanim_risk_dialog_notice_title),
                    if (TextUtils.isEmpty(msg)) it.getString(R.string.zanim_risk_dialog_notice_content) else msg,
                    it.getString(R.string.zanim_risk_dialog_edit_content), object : DialogClickListener {
                override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                    // The edit button only pushes an event carrying the raw message. It never
                    // resends directly.
                    ConversationEventManager.pushConversationEvent(
                            ConversationEvent(2, message.message))
                    return false
                }
            }, it.getString(R.string.zanim_risk_dialog_konwn), object : DialogClickListener {
                override fun onClick(dialog: BaseDialog?, v: View?): Boolean {
                    return false
                }
            }, null, null, null).show()
        }
    }

    /**
     * Returns true if the tags contain "risk_reject_tip" or the isRiskRejectTip flag is set. A
     * null message or null tags gives false.
     */
    private fun isRiskMessage(msg: Message?): Boolean {
        return msg?.tags?.contains("risk_reject_tip") == true || msg?.isRiskRejectTip == true
    }

    /**
     * When isSelfSendMsg is non-null, both it and isSelf must be true. When it is null, isSelf
     * alone decides. A null message gives false.
     */
    private fun isRiskMessageEditable(msg: Message?): Boolean {
        return msg?.isSelfSendMsg?.let {
            msg.isSelf && it
        } ?: msg?.isSelf == true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun setup(message: MessageEntity) {
        super.setup(message)
        this.message = message

        // parse message
        val msgType = message.message.messageType
        val content = message.message.content
        // Link messages wrap the raw content in one anchor, so the whole text becomes a single
        // link. Other messages are parsed as HTML markup. API 24 and later use the flags overload.
        val ssb = when {
            msgType == "link" -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml("<a href=\"$content\">$content</a>", Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml("<a href=\"$content\">$content</a>")
                }
            }
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
                Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
            }
            else -> {
                Html.fromHtml(content)
            }
        }
        val senderAvatar = message.message.senderAvatar
        val reference = message.message.source
        // Risk Message
        val deliveryState = if (isRiskMessage(message.message)) 2 else message.deliveryState
        text.setLinkTextColor(Color.BLUE)
        text.text = ssb
        text.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                val actionList = mutableListOf<IMessageAction>()
                actionList.add(MessageActionCopy(getTextCopyMenuAction(itemView, content)))
                // Copy and report are always offered. Revert is added only for non-link messages
                // that have no source reference.
                if (msgType != "link" && TextUtils.isEmpty(reference)) {
                    actionList.add(MessageActionRevert(getRevertMenuAction(itemView.context, message)))
                }
                actionList.add(MessageActionReport(getReportMenuAction(itemView.context, message)))
                MessageActionMenu.showActionMenu(message, text, *actionList.toTypedArray())
                // Returning true consumes the long press, so no click fires after the menu opens.
                return true
            }
        })
        avatar.setOnClickListener(this)

        // make links in the message clickable
        val linkManager = if (msgType == "link") {
            BetterLinkMovementMethod.linkifyHtml(text)
        } else {
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, text)
        }

        linkManager.setOnLinkClickListener(object : BetterLinkMovementMethod.OnLinkClickListener {
            override fun onClick(textView: TextView, url: String): Boolean {
                // When checkActivityAvailable returns null, the launch is skipped. The listener
                // returns true either way.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).checkActivityAvailable(itemView.context)
                if (intent != null) {
                    itemView.context.startActivity(intent)
                }
                return true
            }
        })

        // The reply tip appears only when there is a source reference and replyText is positive.
        // replyText goes to setText(Int), so it is used as a string resource id.
        if (line != null) {
            if (TextUtils.isEmpty(reference)) {
                line.visibility = View.GONE
                tipsText.visibility = View.GONE
            } else {
                if (message.replyText > 0) {
                    line.visibility = View.VISIBLE
                    tipsText.visibility = View.VISIBLE
                    tipsText.setText(message.replyText)
                } else {
                    line.visibility = View.GONE
                    tipsText.visibility = View.GONE
                }
            }
        }

        if (isSelf) {
            avatar.loadGuangAvatar(senderAvatar)
        } else {
            avatar.safeLoadDkfAvatar(senderAvatar)
        }

        stateContainer?.let {
            // The container is reset to VISIBLE first, because a recycled row may still be
            // INVISIBLE from an earlier state-1 bind.
            stateContainer.visibility = View.VISIBLE
            // State 1 hides the container but keeps its space. State 2 shows the warning and hides
            // progress. Any other value shows progress.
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

    @AutoTrackInstrumented
    override fun onClick(v: View) {
        AutoTrackHelper.trackViewOnClick(v)
        // On a risk message, a warning tap opens the dialog only if the message is editable and
        // the host is not expired; otherwise the tap is ignored. On other messages, it calls
        // resend.
        if (v == stateError) {
            if (isRiskMessage(message.message)) {
                if (isRiskMessageEditable(message.message) && !host.isExpire()) {
                    checkAndShowRiskResendDialog(v.context)
                }
            } else {
                resend?.invoke(message)
            }
        } else if (v == avatar) {
            userSelect?.invoke(message)
        }
    }
}
