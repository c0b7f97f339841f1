package com.zendador.max.payment.order.address

import androidx.annotation.Keep

/**
 * 店铺配送时间段转换-实体类.
 */
@Keep
data class SpanTimeWrapper(val bean: Children, var selected: Boolean = false)
