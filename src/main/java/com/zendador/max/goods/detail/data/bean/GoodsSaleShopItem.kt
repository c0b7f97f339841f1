/*
 * Holds a sale shop's title, pictures and target key; each defaults to null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsSaleShopItem(
    val saleShopTitle: String? = null,
    val saleShopPictures: List<String>? = null,
    val targetKey: String? = null
)
