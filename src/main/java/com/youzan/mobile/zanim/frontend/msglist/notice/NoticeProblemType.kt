package com.youzan.mobile.zanim.frontend.msglist.notice

object NoticeProblemType {
    val Battery_Permission = "Battery_Permission"
    val Voice_Permission = "Voice_Permission"
    val NewMessage_Permission = "New_Message_Permission"
    /**
     * Values are compared by string equality against NoticeProblemItem.type, so renaming one
     * breaks matching.
     */
    val Run_Background_Permission = "Run_Background_Permission"
    val Auto_Reply = "Auto_Reply"
}
