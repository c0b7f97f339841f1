/*
 * Forwards Weex tracking calls to AnalyticsAPI. Performance events pass their payload through
 * unchanged and use track(). Business events are rebuilt from the payload keys "parameter",
 * "eventName", "pageType" and "eventType", and are sent with trackImmediately(). defaultPath is
 * only handed back as the Weex default data file path.
 */
package com.youzan.mobile.zanim.frontend.weex

import android.app.Application

import com.youzan.mobile.growinganalytics.AnalyticsAPI
import com.youzan.weex.IZWeexService

class IMWeexTrackService(val application: Application, val defaultPath: String) : IZWeexService {
    override fun trackPerformance(eventKey: String, payload: Map<String, Any?>) {
        AnalyticsAPI.get(application.applicationContext).buildEvent(eventKey)
                .params(payload)
                .track()
    }

    override fun trackBusiness(eventKey: String, payload: Map<String, Any?>) {
        val params = mutableMapOf<String, Any?>()
        // Entries from the nested "parameter" map are copied first, so the sourceType set below
        // replaces any key of the same name.
        if (payload.containsKey("parameter")) {
            params.putAll(payload["parameter"] as Map<String, Any>)
        }
        val eventName: String = if (payload.containsKey("eventName")) {
            payload["eventName"] as String
        } else {
            ""
        }
        val pageType: String = if (payload.containsKey("pageType")) {
            payload["pageType"] as String
        } else {
            ""
        }
        var actionType = ""
        if (payload.containsKey("eventType")) {
            // The numeric eventType becomes an action name, so 2 gives "click". Codes outside 1 to
            // 5 give an empty string, and so does a missing key.
            actionType = when (payload["eventType"] as Int) {
                1 -> "display"
                2 -> "click"
                3 -> "view"
                4 -> "share"
                5 -> "custom"
                else -> ""
            }
        }
        params["sourceType"] = "ZIMSDK"
        AnalyticsAPI.get(application.applicationContext).buildEvent(eventKey)
                .pageType(pageType)
                .type(actionType)
                .desc(eventName)
                .params(params)
                .trackImmediately()
    }

    override fun weexDefaultDataFilePath(): String = defaultPath

}
