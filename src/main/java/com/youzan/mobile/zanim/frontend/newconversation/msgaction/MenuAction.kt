/*
 * Bundles a click callback with a per-message enable predicate; executeAction just invokes the
 * callback, and params is carried but unused here.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

import android.content.Context
import com.youzan.mobile.zanim.model.Message

data class MenuAction(
    val context: Context,
    val params: Any? = null,
    val action: () -> Unit,
    val enable: (message: Message) -> Boolean,
) {
    fun executeAction() {
        action.invoke()
    }
}
