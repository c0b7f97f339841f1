/*
 * Item origin record; all four fields default to null, so callers may pass any subset by name.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class ItemSource(
        val kdtId: Long? = null,
        val goodsId: Long? = null,
        val skuId: Long? = null,
        val bizTracePointExt: String? = null
)
