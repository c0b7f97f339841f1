/*
 * Holds whether a log should be uploaded, with its log id defaulting to -1.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep

@Keep
data class NeedUpload(
    var needUpload: Boolean = false,
    var logId: Long = -1,
    var param: String? = null,
    var bundleId: String? = null,
    var deviceId: String? = null,
)
