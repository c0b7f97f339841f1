/*
 * Serializable points settings: point balances, a purchase limit, an optional point name and two
 * Boolean flags.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPointsConfigVO(
    val userPoints: Long,
    val buyLimit: Long,
    val pointName: String?,
    val available: Boolean,
    val totalPoints: Long,
    val usePoints: Boolean
) : Serializable
