/*
 * Holds one goods row that Gson fills from JSON, with itemInfo read from whichever of itemInfo,
 * promotersItemInfo or kdtItemInfo is present; check and grassId are mutable per-row state.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class GoodsInfoItem(
    val extensionInfo: ExtensionInfo,
    @SerializedName(alternate = ["promotersItemInfo", "kdtItemInfo"], value = "itemInfo")
    val itemInfo: ItemInfo?,
    val stockInfo: StockInfo?,
    val soldInfo: SoldInfo?,
    val targetKey: String?,
    val linkTargetKey: String?,
    val findSimilarTargetKey: String?,
    var check: Boolean = false,
    var grassId: Int? = null,
    val wxPromotionInfo: WxPromotionInfo?,
    val commissionTitle: String? = null
) : Serializable {
    val alias: String get() = itemInfo?.alias.orEmpty()

    fun getChannelType(): GoodsChannelType {
        //0代表无货源
        return if((itemInfo?.goodsChannel ?: 1) == 0){
            GoodsChannelType.COMMERCE
        }else{
            GoodsChannelType.OWN
        }
    }
}
