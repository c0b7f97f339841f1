/*
 * Serializable extension data for a goods entry, read by Gson with every field nullable; tags
 * accept either the "tags" or the "labelList" JSON key, and the hot-promotion lookup scans the
 * marketing tag list.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ExtensionInfo(
    @SerializedName(value = "tags", alternate = ["labelList"]) val tags: List<String>?,
    val groupList: List<String>?,
    val wxPromotionUrl: String?,
    val marketingTagDTOList: List<MarketingTagDTOList>?,
    val isTop: Boolean?,

    /*
     * 是否支持秒杀
     */
    val isSupportSecondKill: Boolean?,
    /*
     * 是否支持领券
     */
    val isSupportVoucher: Boolean?,
) : Serializable {
    /**
     * 热销促销：第一个营销标签类型为 "0" 的标签，没有则为空
     */
    fun getHotPromotionBean(): MarketingTagDTOList? =
        marketingTagDTOList?.firstOrNull { it.marketingTagType == "0" }

    /**
     * False when the list is null, empty or has no tag of type "0".
     */
    fun hasHotPromotion() = getHotPromotionBean() != null

}
