package com.youzan.mobile.zanim.frontend.newconversation.msgaction

/**
 * 消息操作扩展基类
 */
sealed class BaseMessageAction(override val menuAction: MenuAction) : IMessageAction
