/*
 * Callbacks a business implements for push messages: pass-through, notification arrived and
 * notification clicked, each given a title and content.
 */
package com.youzan.mobile.push

import android.content.Context
import org.json.JSONObject

/**
 * 业务自定义消息处理
 */
interface BusinessMessageProcessor {
    /**
     * 透传消息
     */
    fun onReceivePassThroughMessage(context: Context, title: String, content: String)

    /**
     * 通知消息到达
     */
    fun onNotificationMessageArrived(context: Context, title: String, content: String)

    /**
     * 通知消息被点击
     */
    fun onNotificationMessageClicked(context: Context, title: String, content: String)

    /**
     * Returns the uniqueId string from JSON data; bad JSON, a missing key or a non-string value
     * gives null.
     */
    fun parseUID(data: String): String? {
        return try {
            val jsonObject = JSONObject(data)
            jsonObject.get("uniqueId") as String
        } catch (e: Exception) {
            null
        }
    }
}
