/*
 * Holds kdtId, goodsId and skuId; each is nullable but has no default, so all three must be
 * passed.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class ConfirmOrderActivityInfo(
    val kdtId: Long?,
    val goodsId: Long?,
    val skuId: Long?,
)
