/*
 * Immutable serializable pair of two required Long identifiers that are never null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IOwlSource(val activityId:Long, val activityType:Long) : Serializable
