/*
 * Sets up the Weex manager for IM message cards, once per process. The manager keyed by getURI()
 * gets an IMWeexTrackService, the access token, the debug switch, config "1.0.0", and
 * WeexCardModule registered under "weexViewAction". Cards are then loaded from the two URL
 * constants.
 */
package com.youzan.mobile.zanim.frontend.weex

import android.app.Application
import android.content.Context

import com.youzan.weex.ZDevTool
import com.youzan.weex.ZWeexManager

object WeexCardManager {
    fun getURI(): String = "com.youzan.im.card"

    const val RECOMMEND_GOODS = "https://weex.cards.example/weex/im-message-card/recommend-cell.html"
    const val CASH_PAYMENT_URL = "https://weex.cards.example/weex/im-message-card/cashpayment-cell.html"

    private var inited = false
    private fun isAppDebugMode(context: Context) = context.applicationInfo.flags and 2 != 0

    fun init(accessToken: String, application: Application) {
        // Later calls return here even with a different access token, so the first token stays in
        // use.
        if (inited) {
            return
        }
        // The flag is set before the steps below, so if one of them throws, init is not attempted
        // again.
        inited = true
        val weexManager = ZWeexManager.get(getURI())
        val weexService = IMWeexTrackService(application, "weex")
        weexManager.init(application, weexService)
        weexManager.setAccessToken(accessToken)
        ZDevTool.setDebug(isAppDebugMode(application))
        weexManager.updateConfig("1.0.0")
        ZWeexManager.registerModule("weexViewAction", WeexCardModule::class.java)
    }
}
