/*
 * Base for mini-program card messages. The subclass's isSelf() picks the self or the target
 * layout. The same flag is then passed into the holder together with the optional userSelect and
 * resend callbacks. Both callbacks default to null, so a subclass supplies only the ones its side
 * needs.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageMiniProgramItemViewHolder

abstract class MessageMiniProgramItemView (
        private val userSelect: ((MessageEntity) -> Unit)? = null,
        private val resend: ((MessageEntity) -> Unit)? = null
) : BaseItemView<MessageMiniProgramItemViewHolder> (){
    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageMiniProgramItemViewHolder {
        // For example, MessageSelfMiniProgramItemView returns true, so the self layout is
        // inflated.
        val view = layoutInflater.inflate(
                if (isSelf()) {
                    R.layout.zanim_message_item_miniprogram_self
                } else {
                    R.layout.zanim_message_item_miniprogram_target
                }
            , viewGroup, false)
        // isSelf() is evaluated a second time here and must agree with the layout chosen above.
        return MessageMiniProgramItemViewHolder(view, isSelf = isSelf(), userSelect = userSelect, resend = resend)
    }

    /**
     * Must be stable across calls, because onCreateViewHolder reads it twice.
     */
    abstract fun isSelf(): Boolean
}
