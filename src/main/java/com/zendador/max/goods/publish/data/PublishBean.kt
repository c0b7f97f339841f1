/*
 * Carries the fields of a goods item as nullable values that default to null; only goodsType must
 * be given when it is built.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class PublishBean(
    val kdtId: Long? = null,
    val origin: String? = null,
    val title: String? = null,
    val isDisplay: Int? = null,
    val postage: Long? = null,
    val price: Long? = null,
    val pictureInfoParams: List<PictureInfoParam>? = null,
    val totalStock: Int? = null,
    val categoryId: Long? = null,
    val detailPictureInfoParams: List<PictureInfoParam>? = null,
    val content: String? = null,
    val skuInfoList: List<SkuInfoParam>? = null,
    val deliveryTemplateId: Long? = null,
    val itemId: Long? = null,
    val goodsType: Int,
    val goodsQualificationKey: String? = null
)
