/*
 * Holds delivery address, freight as number and text, and an express min-max pair; any field may
 * be null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPageDeliveryInfo(
    val address: String?,
    val freight: Long?,
    val freightStr: String?,
    val expressMax: Long?,
    val expressMin: Long?
)
