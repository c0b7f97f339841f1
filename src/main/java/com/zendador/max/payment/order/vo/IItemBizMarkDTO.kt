/*
 * Immutable serializable holder of a single nullable live streaming id.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IItemBizMarkDTO(
    val liveStreamingId: String?
) : Serializable
