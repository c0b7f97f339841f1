package com.youzan.mobile.connect.wrapper.api

import android.content.Context

/**
 * Stand-in for the long-connection SDK's ConnectAPIHolder (com.youzan.mobile.connect), which no
 * registry serves. API stays null: there is no connection.
 */
object ConnectAPIHolder {

    @JvmField
    var API: Any? = null

    internal var application: Context? = null

    fun getApplicationContext(): Context? = application
}
