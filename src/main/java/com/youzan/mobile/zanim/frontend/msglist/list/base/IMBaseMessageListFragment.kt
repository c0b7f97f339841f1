/*
 * Open base fragment that holds the request code for opening a conversation and a shared string
 * key.
 */
package com.youzan.mobile.zanim.frontend.msglist.list.base

import androidx.fragment.app.Fragment

open class IMBaseMessageListFragment : Fragment() {

    companion object {
        const val REQUEST_CONVERSATION = 1100
        const val IGNORE_ONLINE_STATUS = "ignore_online_status"
    }
}
