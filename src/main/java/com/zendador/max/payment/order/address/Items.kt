/*
 * Carries goods id, SKU id, quantity and a pre-sale batch flag, all optional.
 */
package com.zendador.max.payment.order.address

import androidx.annotation.Keep

@Keep
data class Items(
    val goodsId: Long? = null,
    val isPreSaleBatchStock: Boolean? = null,
    val num: Int? = null,
    val skuId: Long? = null
)
