/*
 * Carries the total stock for the promotion page, which may be null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPageStockInfo(
    val totalStock: Int?
)
