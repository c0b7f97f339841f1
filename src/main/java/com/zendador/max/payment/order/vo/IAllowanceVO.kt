/*
 * Holds one allowance voucher's ids, threshold and reduction amounts, text, validity window and
 * status as read-only values.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IAllowanceVO(
    val voucherId: Long,
    val bizActivityType: Int,
    val bizActivityId: Long,
    val baseLine: Long,
    val reduce: Long,
    val content: String,
    val templateName: String,
    val beginTime: Long,
    val endTime: Long,
    val status: Int,
): Serializable
