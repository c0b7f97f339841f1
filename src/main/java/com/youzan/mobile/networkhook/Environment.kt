package com.youzan.mobile.networkhook

object Environment {
    const val TAG = "ZanNetHook"
    var DEBUG = true

    /**
     * Sets the DEBUG flag only; log below ignores it.
     */
    fun debuggable(debug: Boolean) {
        DEBUG = debug
    }

    // Logging is disabled; messages are discarded.
    fun log(message: String) {
    }

}
