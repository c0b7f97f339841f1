/*
 * Immutable, serializable group-buy details: activity id, group-buy order flag and an optional
 * dataStatId.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IGroupBuyDTO(
    val activityId: Long,
    val groupBuyOrder: Boolean,
    val dataStatId: String?
) : Serializable
