/*
 * Immutable, serializable holder for a fission ticket count and an optional name.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IFissionActivityVO(
    val fissionTicketNum: Long,
    val fissionName: String?
) : Serializable
