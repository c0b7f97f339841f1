/*
 * Holds one promoted item's listing data. Every field is nullable, and prices, rates, commissions
 * and sales volume arrive as strings, so callers must null-check and parse them.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class PromotersItemInfo(
    val alias: String?,
    val commissionRate: String?,
    val estimationCommission: String?,
    val isDisplay: String?,
    val itemId: String?,
    val linePrice: String?,
    val maxEstimationCommission: String?,
    val minEstimationCommission: String?,
    val multiSku: Boolean?,
    val picture: String?,
    val pictureUrl: List<String>?,
    val price: String?,
    val promotionDesc: String?,
    val recommended: String?,
    val salesVolume: String?,
    val shopId: String?,
    val sourceKdtId: String?,
    val supplierId: String?,
    val title: String?,
    val umpType: String?
)
