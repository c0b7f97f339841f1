/*
 * Builds the MenuAction instances for recalling, copying and reporting a chat message, each
 * pairing an enable check on the Message with a click callback. The recall callback first asks
 * ConversationStatusManager about the current DkfConversationArguments conversation, then calls
 * the recall API with the stored admin and shop ids and publishes the result through
 * ConversationEventManager. Copy writes to the system clipboard, and report only records an
 * analytics event and shows a toast. MESSAGE_REVERT_DURATION sets the recall time window in
 * seconds.
 */
@file:JvmName("MenuActionKt")

package com.youzan.mobile.zanim.frontend.newconversation.msgaction

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx2.transformer.RemoteTransformer
import com.youzan.mobile.zanim.Analysis
import com.youzan.mobile.zanim.Factory
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.fromSideB
import com.youzan.mobile.zanim.getBasicParamsWith
import com.youzan.mobile.zanim.imAnalysisTrackInternal
import com.youzan.mobile.zanim.ext.then
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.remote.MessageRevertAPI
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEvent
import com.youzan.mobile.zanim.frontend.newconversation.ConversationEventManager
import com.youzan.mobile.zanim.frontend.newconversation.ConversationStatusManager
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.state.AdminIdStore

/**
 * Recall logs an analytics event with the message type before checking the conversation, so the
 * event is recorded even when the recall is later refused.
 */
fun getRevertMenuAction(
    context: Context,
    messageEntity: MessageEntity
): MenuAction {
    // enable requires the message to be the user's own (isSelf exactly true, so null fails),
    // passes through the canRecall clause, requires not being on side C, and requires the message
    // to be no older than the window; e.g. created 70 s ago gives 70000 > 60000 ms, so duration is
    // true and recall is disabled.
    return MenuAction(
        context = context,
        action = {
            imAnalysisTrackInternal(
                context,
                Analysis.ZIM_MESSAGE_WITHDRAW,
                getBasicParamsWith("messageType", messageEntity.message.messageType)
            )
            ConversationStatusManager.checkConversationStatus(
                DkfConversationArguments.channel,
                DkfConversationArguments.conversationId,
                {
                    // Both AdminIdStore ids must be non-null; otherwise the callback ends silently
                    // with no request and no toast.
                    if (AdminIdStore.adminId != null && AdminIdStore.kdtId != null) {
                        // The message id is sent as a string, together with the user type and
                        // conversation id from DkfConversationArguments.
                        CarmenServiceFactory.createOauthEntry(MessageRevertAPI::class.java)
                            .revertMessage(
                                AdminIdStore.kdtId!!, AdminIdStore.adminId!!, messageEntity.message.msgId.toString(),
                                DkfConversationArguments.userType, DkfConversationArguments.conversationId
                            )
                            .compose(RemoteTransformer(context))
                            .subscribe({
                                // On success the server response is wrapped in a ConversationEvent
                                // of type 1 and handed to ConversationEventManager.
                                ConversationEventManager.pushConversationEvent(
                                    ConversationEvent(
                                        1,
                                        it.response
                                    )
                                )
                            }, {
                                "revert error ${it.message}"
                                // Request errors surface only as a short toast of the throwable's
                                // message.
                                Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            })
                    }

                }, {
                    // This second checkConversationStatus callback only tells the user that the
                    // conversation has ended and the message cannot be recalled.
                    Toast.makeText(context, "会话已结束，无法撤回", Toast.LENGTH_SHORT).show()

                })

        }, enable = {
            val duration = System.currentTimeMillis() - it.createTime > MESSAGE_REVERT_DURATION * 1_000
            val enable = it.isSelf == true && it.canRecall then false && !duration && !Factory.get().api.fromSideC()
            enable
        })
}

/**
 * Copy is always enabled, but the click does nothing unless the view is still attached and its
 * context is an Activity that is not finishing.
 */
fun getTextCopyMenuAction(view: View, content: String): MenuAction {
    return MenuAction(
        context = view.context,
        action = {
            val context = view.context
            if (view.parent != null && context is Activity && !context.isFinishing) {
                // The text goes onto the primary clip as plain text labelled "content", replacing
                // whatever was there.
                val cm = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("content", content))
                // Snackbar.make throws IllegalArgumentException when it cannot find a suitable
                // parent for the view; that is caught so a successful copy is not lost to a crash.
                try {
                    Snackbar.make(
                        view,
                        R.string.zanim_copy_successfully,
                        Snackbar.LENGTH_SHORT
                    ).show()
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }, enable = {
            true
        })
}

/**
 * Report sends no request here; it logs the message type and content to analytics and thanks the
 * user. It is enabled only on side B for messages whose isSelf is exactly false.
 */
fun getReportMenuAction(
    context: Context, messageEntity:
    MessageEntity
): MenuAction {
    return MenuAction(
        context = context,
        action = {
            imAnalysisTrackInternal(
                context,
                Analysis.ZIM_MESSAGE_REPORT,
                getBasicParamsWith(
                    "messageType" to messageEntity.message.messageType,
                    "messageContent" to messageEntity.message.content
                )
            )
            Toast.makeText(context, "已经收到你的举报，感谢反馈", Toast.LENGTH_SHORT)
                .show()
        }, enable = {
            fromSideB() && messageEntity.message.isSelf == false
        })
}

/**
 * In seconds; the recall check multiplies it by 1_000 to compare against millisecond timestamps.
 */
const val MESSAGE_REVERT_DURATION = 60
