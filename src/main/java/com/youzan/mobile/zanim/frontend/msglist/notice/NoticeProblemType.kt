/*
 * Holds the string keys that name each notice problem kind, which the row view holder matches
 * against item types.
 */
package com.youzan.mobile.zanim.frontend.msglist.notice

object NoticeProblemType {
    val battery_Permission = "Battery_Permission"
    val voice_Permission = "Voice_Permission"
    val newMessage_Permission = "New_Message_Permission"
    val run_Background_Permission = "Run_Background_Permission"
    val auto_Reply = "Auto_Reply"
}
