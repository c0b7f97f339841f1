package com.youzan.mobile.connect.wrapper.api

import android.app.Application

/**
 * Stand-in for the long-connection SDK's ConnectCoreManager (com.youzan.mobile.connect), which no
 * registry serves. startUp only keeps the application; no connection is opened.
 */
object ConnectCoreManager {

    @JvmOverloads
    fun startUp(application: Application, config: Any? = null) {
        ConnectAPIHolder.application = application
    }
}
