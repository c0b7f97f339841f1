/*
 * Carries order status titles, a description, a Long expiry and a target key; expiredTime has no
 * default, so callers must pass it.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class OrderStatusVo(
    var pageTitle: String? = "",
    var title: String? = "",
    var desc: String? = "",
    var expiredTime: Long,
    var targetKey: String? = null
)
