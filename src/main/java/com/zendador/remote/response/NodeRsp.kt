package com.zendador.remote.response

import androidx.annotation.Keep

/**
 * Generic response envelope that pairs a code and msg with a payload of type T.
 */
@Keep
data class NodeRsp<T>(
    var code: Int,
    var msg: String,
    var data: T
)
