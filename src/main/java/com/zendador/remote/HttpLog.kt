package com.zendador.remote

import androidx.annotation.Keep

/**
 * Record of one HTTP call; any field left unset keeps its default: an httpCode of -1 and zero
 * times.
 */
@Keep
data class HttpLog(
    var method: String? = null,
    var url: String? = null,
    var sentAt: Long = 0,
    var receiveAt: Long = 0,
    var timeCost: Long = 0,
    var httpCode: Int = -1,
    var ip: String? = null,
)
