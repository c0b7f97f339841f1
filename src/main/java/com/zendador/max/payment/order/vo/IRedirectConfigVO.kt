/*
 * Immutable serializable set of boolean flags such as orderCreated, orderPaid, orderCanceled and
 * timeout, plus a nullable peerpayUrl.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IRedirectConfigVO(
    val orderCanceled: Boolean,
    val orderCreated: Boolean,
    val peerpayUrl: String?,
    val teamLocked: Boolean,
    val orderPaid: Boolean,
    val timeout: Boolean,
    val peerpay: Boolean,
    val randomBuy: Boolean
) : Serializable
