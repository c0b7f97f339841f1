/*
 * Routes a conversation event to the fragment's presenter or input box by its event id. It does
 * nothing when the fragment is not attached. Id 3 hands a coupon to the presenter. Id 2 puts a
 * text message back into the input field. Id 1 replaces the listed entries that share the
 * message's msgId.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.conversation.remote.response.CouponItem
import com.youzan.mobile.zanim.model.Message
import com.youzan.mobile.zanim.util.KeyBoardUtils

object DkfEventDispatcher {
    fun dispatch(fragment: DkfConversationFragment, event: ConversationEvent) {
        // Returns early because every branch below touches the fragment's views or presenter.
        if (fragment.isDetached || fragment.isRemoving || !fragment.isAdded) {
            return
        }
        when (event.eventId) {
            3 -> {
                if (event.eventParams == null) {
                    return
                }
                val couponItem = event.eventParams as CouponItem
                fragment.presenter.receiverCoupon(couponItem)
            }
            2 -> {
                if (event.eventParams == null) {
                    return
                }
                val message = event.eventParams as Message
                // Only text messages are refilled, and not once the conversation has expired.
                if (message.messageType == "text" && !fragment.isExpire()) {
                    fragment.editText.setText(message.content)
                    // Puts the cursor after the refilled text, for example at 5 for a
                    // five-character message.
                    fragment.editText.setSelection(message.content.length)
                    KeyBoardUtils.showKeyBoardWidthDelay(fragment.editText)
                }
            }
            1 -> {
                val message = event.eventParams as Message
                // Matches entries by msgId and copies the event's message into each of them.
                fragment.presenter.dataSource?.replaceMessages(
                        DispatchMessageMatcher(message),
                        DispatchMessageCopyMapper(message)
                )
            }
        }
    }
}
