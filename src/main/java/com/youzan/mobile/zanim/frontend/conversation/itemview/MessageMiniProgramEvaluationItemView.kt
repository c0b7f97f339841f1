/*
 * Shared base for mini-program evaluation messages. onCreateViewHolder asks the subclass's
 * isSelf() which layout to inflate, the self or the target variant. It then passes that same flag
 * and the resend callback to the holder, so the layout and the holder's behaviour always describe
 * the same side.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

import android.view.LayoutInflater
import android.view.ViewGroup
import com.youzan.mobile.zanim.R
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity
import com.youzan.mobile.zanim.frontend.conversation.holder.MessageMiniProgrameViewHolder

abstract class MessageMiniProgramEvaluationItemView(
    private val resend: ((MessageEntity) -> Unit)? = null
) : BaseItemView<MessageMiniProgrameViewHolder>() {

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): MessageMiniProgrameViewHolder {
        // isSelf() is called here and again when the holder is built, so an implementation must
        // return the same value on both calls.
        val view = layoutInflater.inflate(
            if (isSelf()) {
                R.layout.zanim_message_item_miniprogram_evaluation_self
            } else {
                R.layout.zanim_message_item_miniprogram_evaluation_target
            }
            , viewGroup, false)
        return MessageMiniProgrameViewHolder(view, isSelf = isSelf(), resend = resend)
    }

    /**
     * Concrete subclasses return a fixed value, true for the self side and false for the target
     * side.
     */
    abstract fun isSelf(): Boolean

}
