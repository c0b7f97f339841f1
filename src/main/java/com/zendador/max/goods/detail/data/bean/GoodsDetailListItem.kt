/*
 * Groups stock info, pool item info, a target key and marketing tag DTOs, and any of them may be
 * null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep
import com.zendador.max.goods.manager.data.MarketingTagDTOList

@Keep
data class GoodsDetailListItem(
    val guangPoolStockInfo: GuangPoolStockInfo?,
    val poolItemInfo: PoolItemInfo?,
    val targetKey: String?,
    val marketingTagDTOList: MarketingTagDTOList?
)
