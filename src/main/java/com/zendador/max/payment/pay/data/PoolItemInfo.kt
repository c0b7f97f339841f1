/*
 * Holds one item's data: ids, price and commission figures, images, tags and flags, with each
 * TagInfoList entry optionally carrying a TagStyle.
 */
package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

/**
 * Keep stops shrinkers from renaming or removing it; isSelected, isMark, bLabelList and recommend
 * are var yet part of equals and hashCode, so changing them changes both.
 */
@Keep
data class PoolItemInfo(
    val alias: String?,
    val anchorSaleNum: Int?,
    val commissionRate: String?,
    val estimationCommission: Long?,
    val itemId: Long?,
    val picture: String?,
    val pictureUrl: MutableList<String>?,
    val price: Long?,
    val salesVolume: Int?,
    val shopId: Long?,
    val supplierId: Long?,
    val tags: MutableList<String>?,
    val tagInfoList: MutableList<TagInfoList>?,
    val title: String?,
    var isSelected: Boolean,
    var isMark : Boolean,
    var bLabelList: MutableList<String>?,
    var recommend: String?,
    val shopSaleDesc: String?,
    val totalEstimationCommission: Long,
    val totalCommissionRate: Float?,
    val subsidizedCommission: String? = "",
    val showBestOfBunch: Boolean,
    val trackParams: HashMap<String, String>?,
    val target: String?,
    val coverUrl: String?,
    val isHaitao: Boolean?,
)
