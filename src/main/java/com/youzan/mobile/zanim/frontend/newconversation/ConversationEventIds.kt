/*
 * Integer ids for ConversationEvent.eventId; -1 marks an unknown event.
 */
package com.youzan.mobile.zanim.frontend.newconversation

object ConversationEventIds {

    const val EVENT_UNKNOWN = -1

    const val EVENT_REVERT = 1

    const val EVENT_TEXT_REEDIT = 2

    const val EVENT_RECEIVE_COUPON = 3


}
