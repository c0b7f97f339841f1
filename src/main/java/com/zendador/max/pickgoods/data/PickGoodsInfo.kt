/*
 * One pickable goods entry; Gson reads its item info from itemInfo, promotersItemInfo or
 * kdtItemInfo, while check and grassId stay mutable.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PickGoodsInfo(
    val extensionInfo: PickGoodsExtensionInfo,
    @SerializedName(value = "itemInfo", alternate = ["promotersItemInfo", "kdtItemInfo"])
    val itemInfo: PickGoodsItemInfo?,
    val stockInfo: PickGoodsStockInfo?,
    val soldInfo: PickGoodsSoldInfo?,
    val targetKey: String?,
    val linkTargetKey: String?,
    var check: Boolean = false,
    var grassId: Int? = null
) : Serializable {
    /**
     * Falls back to an empty string when itemInfo or its alias is null.
     */
    val alias: String
        get() = itemInfo?.alias ?: ""
}
