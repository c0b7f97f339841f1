/*
 * Immutable event payload bundling a goods channel type, search parameters and a flag string;
 * @Keep protects it from shrinking.
 */
package com.zendador.max.goods.manager.data.event

import androidx.annotation.Keep
import com.zendador.max.goods.manager.data.GoodsChannelType
import com.zendador.max.goods.manager.data.GoodsListSearchParam

@Keep
data class RefreshGoodsFilterEvent(
    val goodsChannelType: GoodsChannelType,
    val searchParam: GoodsListSearchParam,
    val flag: String
)
