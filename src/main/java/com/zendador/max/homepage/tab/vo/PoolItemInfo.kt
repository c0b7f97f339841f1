/*
 * Holds one item's data as a serializable value: text and image fields, prices and commissions as
 * raw numbers next to optional preformatted strings, tags, tracking parameters and an ad type.
 * Most fields are read-only, but isSelected, isMark, bLabelList, recommend and expand are var, so
 * that state can change on an instance after it is built.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so field names
 * stay as written.
 */
@Keep
data class PoolItemInfo(
    val target: String? = null,
    val alias: String?,
    val anchorSaleNum: Int?,
    val commissionRate: Float?,
    val estimationCommission: Long,
    val itemId: Long?,
    val picture: String?,
    val coverUrl: String?,
    val price: Long,
    val supplyPrice: Long,
    val salesVolume: Int?,
    val shopId: Long?,
    val supplierId: Long?,
    val tags: List<String>?,
    val tagInfoList: List<TagInfoList>?,
    val title: String?,
    var isSelected: Boolean,
    var isMark: Boolean,
    var bLabelList: List<String>?,
    var recommend: String?,
    val shopSaleDesc: String?,
    val supplierName: String? = "",
    var expand: Boolean,
    val subsidizedCommission: String? = "",
    val totalEstimationCommission: Long,
    val totalCommissionRate: Float?,
    val slg: String? = "",
    val trackParams: HashMap<String, String>?,
    val showBestOfBunch: Boolean,
    val type: Int, //type=1的为广告
    val cellActivity: CellActivity?,
    val priceStr: String? = null,
    val estimationCommissionStr: String? = null,
    val commissionRateStr: String? = null,
    val limitedCommissionEndTime: String? = null,
    val limitedCommissionCountdownStr: String? = null,
    val limitedCommissionDiscount: String? = null,
    val hotSaleTopImg: String? = null,
    val goodsHotSaleNumStr: String? = null,
    val isHaitao: Boolean? = null,
    val pageTypeStr:String?=""
) : Serializable {
    /**
     * Only the exact value 1 counts as an ad; 0, 2 or any other type returns false, and type is a
     * non-null Int.
     */
    fun isAdvertise():Boolean{
        return type==1
    }
}
