package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * The pre-order request: the book key made by cacheOrderBookKey plus what the route brought
 * (address, lucky-bag user, inner business number, goods alias).
 */
@Keep
data class GetOrderDTO(
    val skuIds: ArrayList<Long>?,
    val bookKey: String?,
    val canyinChannel: Int = 0,
    val isReContain: Boolean = false,
    val addressId: Long? = null,
    val luckyBagUserId: Long? = null,
    val innerBizNo: String? = null,
    val alias: String? = null,
) : Serializable
