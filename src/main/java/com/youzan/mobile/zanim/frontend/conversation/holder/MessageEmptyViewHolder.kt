/*
 * A placeholder holder that binds nothing and never shows an unread marker or time.
 */
package com.youzan.mobile.zanim.frontend.conversation.holder

import android.view.View
import com.youzan.mobile.zanim.frontend.conversation.entity.MessageEntity

class MessageEmptyViewHolder constructor(itemView: View) : BaseViewHolder(itemView) {
    override val shouldShowUnread: Boolean
        get() = false

    override fun setup(entity: MessageEntity) {

    }

    override fun showTime(isShow: Boolean) {

    }
}
