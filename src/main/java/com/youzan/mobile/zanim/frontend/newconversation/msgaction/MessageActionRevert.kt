/*
 * Describes the revert message action: it reports the revert action type and lists text, image,
 * card, voice and video as the message types it supports.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

class MessageActionRevert(menuAction: MenuAction) :
        BaseMessageAction(menuAction) {
    
    override val messageActionType: Int = MessageActionType.ACTION_REVERT
    
    override val supportMessageTypes: List<String> by lazy {
        listOf(
                "text",
                "image",
                "card",
                "voice",
                "video"
        )
    }
}
