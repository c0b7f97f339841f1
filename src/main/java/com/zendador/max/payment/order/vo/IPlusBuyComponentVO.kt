/*
 * Serializable pair of an activity id and a flag for showing the component.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPlusBuyComponentVO(
    val activityId: Long,
    val showPlusBuyComponent: Boolean
) : Serializable
