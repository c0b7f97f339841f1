package com.zendador.max.payment.order.address

import androidx.annotation.Keep

/**
 * 配送时间段转换实体.
 */
@Keep
data class TimeWheelWrapper(
    val data: Value? = null,
    val id: Long? = null,
    val timeSpan: String? = null,
    var selected: Boolean = false
)
