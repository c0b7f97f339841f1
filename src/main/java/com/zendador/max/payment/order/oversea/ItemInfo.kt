/*
 * Identifies one item by goodsId, kdtId and skuId, all required Longs.
 */
package com.zendador.max.payment.order.oversea

import androidx.annotation.Keep

@Keep
data class ItemInfo(val goodsId: Long, val kdtId: Long, val skuId: Long)
