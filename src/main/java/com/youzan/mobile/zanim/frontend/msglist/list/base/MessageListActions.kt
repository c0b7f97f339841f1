/*
 * Opens the conversation screen for a tapped list item that comes as either a Conversation or a
 * MessageItemEntity. Both overloads build a view intent on the conversation URI and resolve it
 * with checkActivityAvailable. They fill the same set of extras and start the intent for result
 * with REQUEST_CONVERSATION, so the fragment gets the result back.
 */
package com.youzan.mobile.zanim.frontend.msglist.list.base

import android.content.Intent
import android.net.Uri
import com.youzan.mobile.zanim.ext.checkActivityAvailable
import com.youzan.mobile.zanim.frontend.msglist.list.MessageItemEntity
import com.youzan.mobile.zanim.model.Conversation

fun IMBaseMessageListFragment.messageItemClickInternal(
    conversation: Conversation,
    channel: String,
    timeout: Boolean,
    inBlackList: Boolean
) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("youzan://im/conversation"))
    // If checkActivityAvailable returns null, nothing starts; activity!! throws when the fragment
    // is not attached.
    intent.checkActivityAvailable(activity!!)?.also {
        it.putExtra("expired", conversation.isExpired)
        it.putExtra("title", conversation.nickname)
        it.putExtra("nickname", conversation.nickname)
        it.putExtra("timeout", timeout)
        // The user id comes from getRealUserId, not from a plain field.
        it.putExtra("userId", conversation.getRealUserId())
        it.putExtra("userType", conversation.userType)
        it.putExtra("userAvatar", conversation.avatar)

        it.putExtra("in_black_list", inBlackList)
        it.putExtra("conversationId", conversation.conversationId)

        it.putExtra("channel", channel)
        it.putExtra("message_kdtId", conversation.kdtId)
        it.putExtra("expire_info", conversation.expireInfo)

        startActivityForResult(it, IMBaseMessageListFragment.REQUEST_CONVERSATION)
    }
}

/**
 * Uses the same extra keys as the Conversation overload, so the two must stay in step with each
 * other and with the screen that reads them.
 */
fun IMBaseMessageListFragment.messageItemClickInternal(
    entity: MessageItemEntity,
    channel: String,
    timeout: Boolean,
    inBlackList: Boolean) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("youzan://im/conversation"))
    intent.checkActivityAvailable(activity!!)?.also {
        it.putExtra("expired", entity.isExpired)
        it.putExtra("title", entity.nickname)
        it.putExtra("nickname", entity.nickname)
        it.putExtra("timeout", timeout)
        // Here the id is read straight from the entity.
        it.putExtra("userId", entity.userId)
        it.putExtra("userType", entity.userType)
        it.putExtra("userAvatar", entity.avatar)

        it.putExtra("in_black_list", inBlackList)
        it.putExtra("conversationId", entity.conversationId)
        it.putExtra("channel", channel)
        it.putExtra("message_kdtId", entity.kdtId)
        it.putExtra("expire_info", entity.expireInfo)

        startActivityForResult(it, IMBaseMessageListFragment.REQUEST_CONVERSATION)
    }
}
