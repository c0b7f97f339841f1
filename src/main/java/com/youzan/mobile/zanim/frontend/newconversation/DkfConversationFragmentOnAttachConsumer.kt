/*
 * Copies fields from the conversation map in a response into the fragment's arguments Bundle,
 * under the keys the screen reads.
 */
package com.youzan.mobile.zanim.frontend.newconversation

import android.os.Bundle
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.functions.Consumer

internal class DkfConversationFragmentOnAttachConsumer(val arguments: Bundle) : Consumer<Map<String, Any>> {
    override fun accept(t: Map<String, Any>) {
        // getValue throws if the response has no conversation key.
        val conversation: LinkedTreeMap<String, Any?> = t.getValue("conversation") as LinkedTreeMap<String, Any?>
        // Counts as expired unless is_expired holds exactly the string "false". A missing value or
        // a Boolean false both give true.
        arguments.putBoolean("expired", conversation["is_expired"] != "false")
        // The nickname fills both the title key and the nickname key.
        arguments.putString("title", conversation["nickname"] as String?)
        arguments.putString("nickname", conversation["nickname"] as String?)
        arguments.putString("userId", conversation["user_id"] as String?)
        arguments.putString("userType", conversation["user_type"] as String?)
        arguments.putString("userAvatar", conversation["avatar"] as String?)
        arguments.putString("expire_info", conversation["expire_info"] as String?)
    }
}
