/*
 * Generic response envelope: an integer code, a message and typed data.
 */
package com.youzan.mobile.push.remote.dto

import androidx.annotation.Keep

@Keep
internal data class NodeRsp<T>(
    var code: Int,
    var msg: String,
    var data: T
)
