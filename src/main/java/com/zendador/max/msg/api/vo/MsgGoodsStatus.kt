/*
 * Wraps one optional targetKey string, which defaults to null when omitted.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

@Keep
data class MsgGoodsStatus(
    val targetKey: String? = null
)
