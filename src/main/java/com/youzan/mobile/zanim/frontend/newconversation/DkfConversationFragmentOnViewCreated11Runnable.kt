/*
 * After the delay, clears queued messages if the fragment's activity is gone or finishing.
 * Otherwise it builds a message context from the presenter's conversation id, the fragment and its
 * activity, then starts the looper.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import com.youzan.mobile.zanim.frontend.newconversation.messageAPI.IMMessageLooper
import com.youzan.mobile.zanim.frontend.newconversation.messageAPI.IMMessageQueue
import com.youzan.mobile.zanim.frontend.newconversation.messageAPI.MessageContext
import com.youzan.mobile.zanim.model.ConversationId

internal class DkfConversationFragmentOnViewCreated11Runnable(private val fragmentOnViewCreated11Lambda: DkfConversationFragmentOnViewCreated11Lambda) : Runnable {
    override fun run() {
        fragmentOnViewCreated11Lambda.fragment.let {
            // This is checked at run time because the activity may have closed during the
            // one-second delay.
            if (it.activity == null || it.activity!!.isFinishing) {
                IMMessageQueue.clear()
            } else {
                val id = ConversationId(it.presenter.conversationId)
                val context = MessageContext(id, it, it.activity!!)
                IMMessageLooper.looper(context)
            }
        }
    }
}
