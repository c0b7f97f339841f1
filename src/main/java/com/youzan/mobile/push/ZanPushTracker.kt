/*
 * Sends push-related analytics events through AnalyticsAPI, each tracked immediately, and every
 * public tracker does nothing when the context is null. Most go through doTrack, which starts from
 * getBasicParamMap (push token, adminId and kdtId read from ZanPush, empty strings when absent)
 * and merges the caller's extras on top. trackHMSCoreVersion instead builds its own event with
 * only the version, a description and a click type.
 */
package com.youzan.mobile.push

import android.content.Context
import com.youzan.mobile.growinganalytics.AnalyticsAPI

/**
 * desc: push 相关的埋点
 */
internal object ZanPushTracker {

    /**
     * 所有的上报点，上报时都为 立即上报
     */

    /**
     * @do Upload Push Token
     */
    fun uploadPushToken(context: Context?, @PushTokenUploadScene scene: String): Unit? =
        context?.let { doTrack(it, "zanpush_upload_pushToken", mapOf("scene" to scene)) }

    /**
     * @do delete Push Token
     */
    fun deletePushToken(context: Context?, extras: Map<String, String>? = null): Unit? =
        context?.let {
            doTrack(it, "zanpush_delete_pushToken", extras)
        }

    // 关于通道的上报
    fun trackPushChannel(context: Context?, channel: String, brand: String?) {
        context?.let {
            doTrack(
                context = it,
                eventId = "zanpush_channel",
                extras = mapOf("channel" to channel, "brand" to (brand ?: ""))
            )
        }
    }

    fun trackHMSCoreVersion(context: Context?, version: String) {
        context?.let {
            AnalyticsAPI.get(it).buildEvent("zanpush_hms_version")
                .desc("华为手机hmscore 版本")
                .params(mapOf("hmscoreVersion" to version))
                .type("click")
                .trackImmediately()
        }
    }

    /**
     * @do Upload push token result
     */
    fun uploadPushTokenResult(context: Context?, params: Map<String, String>? = null): Unit? =
        context?.let {
            doTrack(it, "zanpush_uploadToken_result", params)
        }

    /**
     * A new map is built on each call, so extras added in doTrack never carry over into later
     * events.
     */
    fun getBasicParamMap(): MutableMap<String, String> =
        mutableMapOf(
            "pushToken" to (ZanPush.deviceToken ?: ""),
            "adminId" to (ZanPush.getAccountAdapter()?.adminId ?: ""),
            "kdtId" to (ZanPush.getAccountAdapter()?.kdtId ?: "")
        )

    private fun doTrack(context: Context, eventId: String, extras: Map<String, String>? = null) {
        val delegate = AnalyticsAPI.get(context).buildEvent(eventId)
        val basicParamMap = getBasicParamMap()
        // Extras are put after the basic values, so an extra named pushToken, adminId or kdtId
        // replaces that value.
        extras?.let { basicParamMap.putAll(it) }
        delegate.params(basicParamMap)
        delegate.trackImmediately()
    }
}
