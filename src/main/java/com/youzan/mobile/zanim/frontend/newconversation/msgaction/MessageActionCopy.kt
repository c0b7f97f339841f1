/*
 * Copy action with type code 10, the code MessageActionMenu matches to its copy row, declared for
 * text messages.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

class MessageActionCopy(menuAction: MenuAction) : BaseMessageAction(menuAction) {
    override val messageActionType: Int
        get() = 10

    override val supportMessageTypes: List<String>?
        get() = listOf("text")
}
