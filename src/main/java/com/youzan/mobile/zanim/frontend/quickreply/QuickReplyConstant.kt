/*
 * Holds one group id, 207, which its comment marks as the default group.
 */
package com.youzan.mobile.zanim.frontend.quickreply

object QuickReplyConstant {
    /**
     * 默认分组
     */
    const val GROUP_DEFAULT = 207L

}
