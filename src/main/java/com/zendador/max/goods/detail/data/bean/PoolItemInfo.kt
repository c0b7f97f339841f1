/*
 * Holds one pool item as a data class. Almost every field is nullable, and only
 * subsidizedCommission, isHaitao and pageTypeStr have defaults. isSelected, isMark, bLabelList and
 * recommend are var, so changing them also changes equals and hashCode.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * Stops code shrinking from removing or renaming the class and its properties.
 */
@Keep
data class PoolItemInfo(
    val alias: String?,
    val anchorSaleNum: Int?,
    val commissionRate: String?,
    val estimationCommission: Long?,
    val itemId: Long?,
    val picture: String?,
    val pictureUrl: List<String>?,
    val price: Long?,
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
    val totalEstimationCommission: Long,
    val totalCommissionRate: Float?,
    val subsidizedCommission: String? = "",
    val showBestOfBunch: Boolean,
    val trackParams: HashMap<String, String>?,
    val target: String?,
    val coverUrl: String?,
    val isHaitao: Boolean? = null,
    val pageTypeStr: String? = ""
)
