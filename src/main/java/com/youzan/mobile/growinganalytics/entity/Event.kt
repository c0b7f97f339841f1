/*
 * toJson flattens an event into one object, with the context entries at top level beside the fixed
 * keys.
 */
package com.youzan.mobile.growinganalytics.entity

import org.json.JSONObject

/**
 * One tracked event as it is stored and sent.
 */
class Event(
    val eventId: String,
    val eventType: String,
    val pageType: String?,
    val desc: String?,
    val label: String?,
    val params: Map<String, Any?>?,
    val context: Map<String, Any?>,
    val time: Long = System.currentTimeMillis()
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("event_id", eventId)
        put("event_type", eventType)
        put("page_type", pageType ?: "")
        put("event_desc", desc ?: "")
        put("event_label", label ?: "")
        // Param values become strings, so 3 is sent as "3".
        put("params", JSONObject(params?.mapValues { it.value?.toString() } ?: emptyMap<String, String>()))
        // A null value, such as an unset user_id, is left out, because JSONObject.put with null
        // removes the key.
        context.forEach { (key, value) -> put(key, value) }
        put("ts", time)
    }
}
