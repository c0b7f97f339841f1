/*
 * Holds a shop's growth value, current thick and thin levels with descriptions, next levels and
 * distance to them, all as nullable strings.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class ShopLevel(
    val growthValue: String?,
    val guangBusinessId: String?,
    val nextLevelValueDistance: String?,
    val nextThickLevel: String?,
    val nextThinLevel: String?,
    val thickLevel: String?, // 等级
    val thickLevelDesc: String?, // 等级描述
    val thinLevel: String?,
    val thinLevelDesc: String?,
)
