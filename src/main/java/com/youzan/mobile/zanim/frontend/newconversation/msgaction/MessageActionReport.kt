/*
 * Report action with type code 12, matched to the report row, declared for text, image, voice and
 * video.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

class MessageActionReport(menuAction: MenuAction) : BaseMessageAction(menuAction) {
    override val messageActionType: Int
        get() = 12

    override val supportMessageTypes: List<String>?
        get() = listOf("text", "image", "voice", "video")

}
