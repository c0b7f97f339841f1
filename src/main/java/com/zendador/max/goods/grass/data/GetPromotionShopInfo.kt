/*
 * Holds a source shop id and a supplier id, each defaulting to zero.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GetPromotionShopInfo(
    /**
     * 买手所属来源店铺
     */
    var sourceKdtId: Long? = 0L,
    val supplierId: Long? = 0L
)
