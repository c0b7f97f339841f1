/*
 * Describes one goods entry by alias, name, display picture and count.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GoodsAlias(
    var goodsAlias: String? = "",
    var goodsName: String? = "",
    var showPicture: String? = "",
    var showCount: Int? = 0,
)
