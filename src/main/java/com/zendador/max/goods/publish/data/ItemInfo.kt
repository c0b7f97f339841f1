/*
 * Describes one item with ids, text, price and two picture sets, main and detail, each kept both
 * as URL strings and as PictureInfoParam lists; no field has a default.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class ItemInfo(
    val alias: String?,
    val content: String?,
    val createdTime: String?,
    val detailPictureInfoParams: List<PictureInfoParam>?,
    val detailPictureUrlList: List<String>?,
    val itemId: Long?,
    val itemStatusDesc: String?,
    val origin: String?,
    val picture: String?,
    val pictureInfoParams: List<PictureInfoParam>?,
    val pictureUrlList: List<String>?,
    val price: Long?,
    val title: String?,
    val totalId: Long?,
    val isDisplay: Int?,
    val goodsType: Int?,
)
