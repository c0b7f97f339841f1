/*
 * Callback for connection changes; it gets one of the three state constants, a code and a message.
 */
package com.youzan.mobile.zanim.internal.network

interface OnConnectStateChangedListener {

    companion object {
        const val CONNECTING = 0
        const val CONNECTED = 1
        const val DISCONNECTED = 2
    }

    /**
     * connection state changed
     */
    fun onStateChanged(state: Int, code: Int, message: String)
}
