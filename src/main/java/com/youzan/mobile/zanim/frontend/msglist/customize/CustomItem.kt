package com.youzan.mobile.zanim.frontend.msglist.customize

import android.content.Context

/**
 * A row that a CustomMessageCell puts above the conversations of the message list. The icon is a
 * URL (icon) or a drawable (localIcon); the listeners run with the row's context as receiver.
 */
open class CustomItem(
        open val title: String,
        open val content: String,
        open val icon: String? = null,
        open val localIcon: LocalImage? = null,
        open val unread: Int = 0,
        open val lastMessageTime: String = "",
        open val enable: Boolean = true,
        open val clickListener: Context.() -> Unit = {},
        open val longClickListener: Context.() -> Unit = {}
)
