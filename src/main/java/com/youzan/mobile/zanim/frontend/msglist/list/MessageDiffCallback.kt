/*
 * Declares a one-method listener, onDiffSuccess, that takes no arguments and returns nothing.
 */
package com.youzan.mobile.zanim.frontend.msglist.list

interface MessageDiffCallback {
    fun onDiffSuccess()
}
