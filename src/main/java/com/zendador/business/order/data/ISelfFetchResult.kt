package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 提货信息
 */
@Keep
data class ISelfFetchResult(
    // 提货地址
    val fetchAddress: String? = null,
    // 提货点
    val fetchName: String? = null,
    // 提货时间
    val fetchTime: String? = null,
    // 提货电话
    val userTel: String? = null,
    // 提货人
    val userName: String? = null
)
