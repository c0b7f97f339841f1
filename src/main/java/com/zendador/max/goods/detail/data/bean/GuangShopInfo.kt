/*
 * Groups a nullable take-up limit flag, its description and a shop level.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GuangShopInfo(
    val takeUpLimit: Boolean?,
    val takeUpLimitDesc: String?,
    val shopLevel: ShopLevel?,
)
