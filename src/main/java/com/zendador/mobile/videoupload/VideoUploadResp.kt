/*
 * Response fields for a video upload, all mutable with defaults so the object can be built empty
 * and filled.
 */
package com.zendador.mobile.videoupload

import androidx.annotation.Keep

@Keep
data class VideoUploadResp(
    var id: Long = 0L,
    var taskId: String? = null,
    var taskType: String? = null,
    var fileId: String? = null,
    var videoUrl: String? = null,
    var coverUrl: String? = null,
    var recordObjectType: Int = 0,
    var bizType: String? = null,
    var bizInfo: String? = null
)
