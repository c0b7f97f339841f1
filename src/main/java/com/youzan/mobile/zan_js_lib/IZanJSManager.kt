/*
 * Contract for a JS engine that is set up with a service and then refreshed by version.
 */
package com.youzan.mobile.zan_js_lib

import android.app.Application

/**
 * js引擎
 */
interface IZanJSManager {
    fun init(application: Application, jsService: IZanJSService)
    fun updateConfig(version: String?)
    fun updateConfig(version: String?, params: MutableMap<String, out Any?>?)
}
