/*
 * Holds one pick-goods item as parsed from JSON by Gson, with pictureUrl filled from either the
 * "pictureUrl" or "pictureUrlList" key, and is Serializable for Java serialization.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keep stops shrinking tools from removing or renaming these fields, which Gson matches to JSON
 * keys by name.
 */
@Keep
data class PickGoodsItemInfo(
    val alias: String,
    val itemId: Long,
    val sourceKdtId: Long?,
    val supplierId: Long?,
    var isDisplay: Int,
    var goodsChannel: Int?,
    var hybridState: Int?,
    val title: String,
    @SerializedName(value = "pictureUrl", alternate = ["pictureUrlList"])
    val pictureUrl: List<String>?,
    val linePrice: String?,
    val origin: String?,
    val price: Long,
    val totalSalesVolume: Long?,
    val salesVolume: Long?,
    val commissionRate: String?,
    val estimationCommission: String?,
    var recommended: String?,
    var promotionDesc: String?,
    var umpType: Int?,
    val takeDownReason: String? = null,
    val takeDownReasonStr: String? = null,
    val takeDownAt: Long?,
    val multiSku: Boolean?,
    val isDeleted: Int? = 0,
    var wxPromotionStatus: Int?,
    val goodsType: Int?,
    val takeDownReasonInfo: PickGoodsTakeDownReasonInfo?,
    val goodsRemindType: Int?,
    val isHaitao: Boolean?,// 是否海淘
    val haveBooklet: Boolean?,// 是否有宣传册
) : Serializable {
    /**
     * Recomputed on each read: true only when goodsRemindType is exactly 1, so null or 2 gives
     * false.
     */
    val isDisable: Boolean
        get() = goodsRemindType == 1
}
