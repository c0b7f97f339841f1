/*
 * Sends a named analytics event with a description and optional params through AnalyticsAPI, and
 * does nothing when the context is null.
 */
package com.youzan.mobile.config.utils

import android.content.Context
import com.youzan.mobile.growinganalytics.AnalyticsAPI

object TrackUtils {

    fun track(context: Context?, eventName: String, desc: String, params: Map<String, Any>? = null) {
        context?.let {
            AnalyticsAPI.get(it).buildEvent(eventName)
                    .desc(desc)
                    .params(params)
                    .track()
        }
    }

}
