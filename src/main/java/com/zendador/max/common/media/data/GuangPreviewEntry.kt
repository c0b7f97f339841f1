/*
 * Describes one preview page, either a picture or a video according to itemType. isSharedMode and
 * showDownloadIcon are mutable so that the preview screen can overwrite them on each entry.
 */
package com.zendador.max.common.media.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GuangPreviewEntry(
    val url: String?,
    val itemType: Int = ITEM_PIC,
    val onClose: (() -> Unit)? = null,
    val onLongClick: (() -> Unit)? = null,
    var isSharedMode: Boolean = false,
    val trackParams: GuangPreviewTrack? = null,
    var showDownloadIcon: Boolean = true,
) : Serializable {

    /**
     * Tracks only when trackParams is present and its type is download; otherwise nothing happens.
     */
    fun downloadTrack() {
        if (trackParams?.trackType == GuangPreviewTrack.TRACK_TYPE_DOWNLOAD) {
            trackParams.track()
        }
    }

    companion object {
        const val ITEM_PIC = 1
        const val ITEM_VIDEO = 2
    }
}
