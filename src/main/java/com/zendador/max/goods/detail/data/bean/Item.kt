/*
 * Bundles nullable extension, promoter item and stock info for one item.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class Item(
    val extensionInfo: ExtensionInfo?,
    val promotersItemInfo: PromotersItemInfo?,
    val stockInfo: StockInfo?,
)
