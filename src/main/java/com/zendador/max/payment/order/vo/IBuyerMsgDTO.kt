/*
 * Pairs a nullable buyer message with a non-null kdtId value.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IBuyerMsgDTO(
    val buyerMsg: String?,
    val kdtId: Long
): Serializable
