/*
 * Holds the current conversation's launch arguments in process-wide state. parseArgument copies
 * four strings from a Bundle, and the getters read a null as an empty string. clear drops the
 * channel, conversation id and user type.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.os.Bundle

object DkfConversationArguments {

    private var rawChannel: String? = null

    private var rawConversationId: String? = null

    private var rawUserType: String? = null

    private var rawKdtIdForC: String? = null

    val channel: String
        get() = rawChannel.orEmpty()

    val conversationId: String
        get() = rawConversationId.orEmpty()

    val userType: String
        get() = rawUserType.orEmpty()

    val kdtIdForC: String
        get() = rawKdtIdForC.orEmpty()

    fun clear() {
        rawChannel = null
        rawConversationId = null
        rawUserType = null
    }

    /**
     * Overwrites every stored value, so a later parse replaces earlier arguments, and a missing
     * key sets that value to null.
     */
    fun parseArgument(bundle: Bundle) {
        rawChannel = bundle.getString("channel")
        rawConversationId = bundle.getString("conversationId")
        rawUserType = bundle.getString("userType")
        // The Bundle key differs from the property name.
        rawKdtIdForC = bundle.getString("message_kdtId")
    }
}
