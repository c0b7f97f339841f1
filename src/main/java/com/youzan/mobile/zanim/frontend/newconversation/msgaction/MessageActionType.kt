/*
 * Defines integer codes for the copy, revert and report message actions and maps each code to its
 * Chinese menu name.
 */
package com.youzan.mobile.zanim.frontend.newconversation.msgaction

object MessageActionType {
    const val ACTION_COPY = 10
    const val ACTION_REVERT = 11
    const val ACTION_REPORT = 12
    
    fun getActionNameByType(actionType: Int) = when (actionType) {
        ACTION_COPY -> "复制"
        ACTION_REVERT -> "撤回"
        ACTION_REPORT -> "举报"
        else -> ""
    }
}
