/*
 * Carries a nullable list of pool items and a total that is zero unless given.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep
import com.zendador.max.homepage.tab.vo.PoolItemInfo

@Keep
data class NewTrendHotPointGoodsWrapper(
    val items: List<PoolItemInfo>?,
    val total: Int = 0
)
