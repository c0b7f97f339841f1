/*
 * Serializable search result that pairs pool items with a total count.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class GoodsSearchDTO(
    val items: List<PoolItemInfo>? = ArrayList(),
    val total: Int
): Serializable
