/*
 * Shows why a WeChat invite-comment request failed, as a long toast with the error's message.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.content.Context
import android.widget.Toast

import io.reactivex.functions.Consumer

internal class SendWeChatInviteCommentErrorConsumer(private val context: Context) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Toast.makeText(context, e.message, Toast.LENGTH_LONG).show()
    }

}
