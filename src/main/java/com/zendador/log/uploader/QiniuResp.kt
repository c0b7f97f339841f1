/*
 * Generic code, message and typed data wrapper; code defaults to -1.
 */
package com.zendador.log.uploader

import androidx.annotation.Keep

@Keep
data class QiniuResp<T>(
    var code: Int = -1,
    var msg: String? = null,
    var data: T? = null,
)
