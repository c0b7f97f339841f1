/*
 * Shared string keys. The plain values name extras or arguments for fragment titles, user,
 * delivery, conversation and message data. The ACTION_ values are action names for refreshing the
 * message list, marking messages read, sending a message and exiting reception.
 */
package com.youzan.mobile.zanim.frontend.constant

object IMConstants {

    const val FRAGMENT_TITLE = "fragment_title"

    const val USER_TYPE = "user_type"

    const val DELIVERY_STATE = "delivery_state"

    const val SUB_TYPE = "sub_type"

    const val CHANNEL = "channel"

    const val CONVERSATION_ID = "conversationId"

    const val REFRESH_MSG_LIST = "refresh_msg_list"

    const val UNREAD = "unread"

    const val NOTICE_TYPE = "notice_type"

    const val CUSTOMER_TYPE = "customer_type"

    const val MESSAGE_ENTITY = "message_entity"

    const val MESSAGE_KDT_ID = "message_kdtId"

    const val ACTION_REFRESH_MSG_LIST = "com.youzan.mobile.zanim.refreshMessageList"

    /**
     * Joining two literals with + is still a compile-time constant, and no separator is inserted
     * between the parts.
     */
    const val ACTION_MARK_READ = "com.youzan.mobile.zanim.frontend.msglist" +
            ".list.MessageListFragment.MarkRead"

    const val ACTION_SEND_MSG = "com.youzan.mobile.zanim.frontend.msglist" +
            ".list.MessageListFragment.SendMessage"

    const val ACTION_EXIT_RECEPTION = "exit_reception"
}
