/*
 * Decides, for a given user type string, whether unread state is shown.
 */
package com.youzan.mobile.zanim.frontend.newconversation.base

interface IUnreadConfig {
    fun showUnread(userType: String): Boolean
}
