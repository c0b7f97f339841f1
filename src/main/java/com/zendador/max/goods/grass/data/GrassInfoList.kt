/*
 * Describes one named list of goods aliases; all fields are nullable and defaulted.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GrassInfoList(
    var goodsAliasList: List<GoodsAlias>? = emptyList(),
    var id: Int? = 0,
    var listName: String? = "",
    var viewType: Int? = 2,
    var itemSize: Int? = 0
)
