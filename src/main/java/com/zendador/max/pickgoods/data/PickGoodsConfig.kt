/*
 * Mutable, serializable picker options: channel, goods status, single or multiple pick, a cap
 * defaulting to 100, search-page mode, aliases and select-all visibility.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PickGoodsConfig(
    var goodsChannelType: PickGoodsChannelType = PickGoodsChannelType.COMMERCE,
    var goodsStatus: GoodsStatus2 = GoodsStatus2.SELL,
    var singlePick: Boolean = false,
    var pickMaxCount: Int = 100,
    var isSearchPage: Boolean = false,
    var aliasList: List<String>? = null,
    var showSelectALl: Boolean = true
) : Serializable {
}
