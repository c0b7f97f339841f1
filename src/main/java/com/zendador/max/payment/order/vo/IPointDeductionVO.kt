/*
 * Serializable point-deduction settings: user points, minimum and maximum deduction amounts,
 * conversion rate, usable points and an Int status.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPointDeductionVO(
    val minAmount: Long,
    val userPoint: Long,
    val maxDeductionAmount: Long,
    /**
     * 积分与钱的转化比例
     */
    val rate: Long,
    /**
     * 可以使用的积分个数
     */
    val costPoints: Long,
    val status: Int
) : Serializable
