/*
 * Immutable, serializable gift details: the String fields may be null, but the Long and Boolean
 * fields cannot.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IGiftDTO(
    val senderMessage: String?,
    val alias: String?,
    val anonymous: Boolean,
    val lotteryTime : Long,
    val activityType: String?,
    val giftOrder: Boolean
) : Serializable
