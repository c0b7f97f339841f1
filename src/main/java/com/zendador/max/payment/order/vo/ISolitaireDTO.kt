/*
 * Immutable Serializable pair of an activityId and a solitaireOrder flag.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ISolitaireDTO(
    val activityId: Long,
    val solitaireOrder: Boolean
) : Serializable
