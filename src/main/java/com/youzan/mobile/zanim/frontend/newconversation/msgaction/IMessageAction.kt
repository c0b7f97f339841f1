/*
 * Contract for a message menu extension: the menu action it runs, an integer action type code, and
 * supported message type names.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

interface IMessageAction {
    /**
     * 消息扩展实现的菜单动作[MenuAction]
     */
    val menuAction: MenuAction

    /**
     * 菜单支持的事件，可以根据实际需要添加事件类型
     */
    val messageActionType: Int

    /**
     * 菜单支持的消息类型,例如 image,text,voice, etc
     */
    val supportMessageTypes: List<String>?
}
