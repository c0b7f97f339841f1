/*
 * Holds alias strings to remove alongside an optional list of goods entries.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep
import com.zendador.max.goods.manager.data.GoodsInfoItem

@Keep
data class GrassAliasGoodsObj(
    val removeAliasList: List<String>,
    val goodsList: List<GoodsInfoItem>?
)
