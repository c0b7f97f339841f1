/*
 * Carries one goods item decoded by Gson, with the picture list read from either the pictureUrl or
 * pictureUrlList key; var fields let display, promotion and recommendation state change in place.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keeps the class and field names through code shrinking so Gson reflection still matches JSON
 * keys.
 */
@Keep
data class ItemInfo(
    val alias: String,
    val itemId: Long,
    val sourceKdtId: Long?,
    val supplierId: Long?,
    var isDisplay: Int,
    var goodsChannel:Int?,
    var hybridState:Int?,
    val title: String,
    @SerializedName(value = "pictureUrl",alternate = ["pictureUrlList"])
    val pictureUrl: List<String>?,
    val linePrice: String?,
    val origin: String?,
    val price: Long,
    val totalSalesVolume: Long?,
    val salesVolume: Long?,
    val commissionRate: String?,
    public val estimationCommission: String?,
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
    val takeDownReasonInfo: TakeDownReasonInfo?,
    val goodsRemindType: Int?,
    val isHaitao: Boolean?,
    val haveBooklet: Boolean?,
) : Serializable {

    /**
     * True only when goodsRemindType is exactly 1; a null or any other value means the item is not
     * disabled.
     */
    fun isDisable(): Boolean {
        return goodsRemindType == 1
    }

}
