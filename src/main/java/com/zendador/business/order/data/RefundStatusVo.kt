/*
 * Carries nullable status texts, plus expiredTime, which defaults to zero.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class RefundStatusVo(
    val pageTitle: String? = null,
    val title: String? = null,
    val desc: String? = null,
    val expiredTime: Long = 0
)
