/*
 * Extra goods data read by Gson, which also accepts tags under labelList; the hot-sale tag is
 * looked up in the marketing tag list on every access.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PickGoodsExtensionInfo(
    @SerializedName(value = "tags", alternate = ["labelList"])
    val tags: List<String>?,
    val groupList: List<String>?,
    val wxPromotionUrl: String?,
    //营销标签列表
    val marketingTagDTOList: List<PickGoodsMarketingTagDTOList>?,
    val isTop: Boolean?,
    val isSupportSecondKill: Boolean?,
    val isSupportVoucher: Boolean?

) : Serializable {
    val hotPromotionBean: PickGoodsMarketingTagDTOList?
        get() = marketingTagDTOList?.find {
            it.marketingTagType == "0" //热销
        };

    /**
     * False when the list is null or holds no tag of type "0".
     */
    fun hasHotPromotion(): Boolean = this.hotPromotionBean != null
}
