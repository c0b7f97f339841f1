/*
 * Bundles the sections of a publish payload into one value; every section, the SKU list too, is
 * nullable with no default.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class GuangShopPublishData(
    val categoryInfo: CategoryInfo?,
    val freightInfo: FreightInfo?,
    val itemInfo: ItemInfo?,
    val skuInfoList: List<SkuInfo>?,
    val stockInfo: StockInfo?,
    val extensionInfo: ExtensionInfo?,
)
