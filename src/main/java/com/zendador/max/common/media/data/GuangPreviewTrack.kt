/*
 * Holds one analytics event, with its id, page type and parameters, and sends it through
 * TrackingClient when track is called.
 */
package com.zendador.max.common.media.data

import androidx.annotation.Keep
import unnamed.TrackingClient

@Keep
data class GuangPreviewTrack(
    val trackType: Int = TRACK_TYPE_DOWNLOAD,
    val eventId: String,
    val pageType: String,
    val params: Map<String, String>
) {
    companion object {
        const val TRACK_TYPE_DOWNLOAD = 1
    }

    fun track() {
        TrackingClient.trackEvent(eventId, pageType, params)
    }
}
