/*
 * Holds one queued customer's display fields. Any field may be null, and waitingTime is already
 * styled text.
 */
package com.youzan.mobile.zanim.frontend.msglist.reception

import android.text.Spanned

data class WaitingCustomer(
        val conversationId: String?,
        val avatar: String?,
        val userName: String?,
        val content: String?,
        val userType: String?,
        val waitingTime: Spanned?)
