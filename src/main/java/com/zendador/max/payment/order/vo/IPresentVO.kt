/*
 * Holds one present entry as an immutable serializable value: goods and SKU ids, price, quantity
 * counts and the originating activity.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IPresentVO(
    val imgUrl: String?,
    val kdtId: Long,
    val goodsId: Long,
    val price: Long,
    val num: Long,
    val fromActivityType: Long,
    val title: String?,
    val sku: String?,
    val mergeCount: Long,
    val skuId: Long,
    val fromActivityId: Long
) : Serializable
