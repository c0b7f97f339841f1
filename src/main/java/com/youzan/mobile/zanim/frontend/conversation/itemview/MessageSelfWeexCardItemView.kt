/*
 * Self-side weex card item, with isSelf() fixed to true and no constructor arguments.
 */
package com.youzan.mobile.zanim.frontend.conversation.itemview

class MessageSelfWeexCardItemView : MessageWeexCardItemView() {
    private val isSelf = true
    override fun isSelf(): Boolean {
        return isSelf
    }
}
