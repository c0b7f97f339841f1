/*
 * Holds one SKU's price, stock, discount and image fields, all nullable except key, and converts
 * the record into the mutable, Serializable SkuInfoParam.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

/**
 * 商品Sku信息
 */
@Keep
data class SkuInfo(
    // 图片ID
    val cdnId: Long?,
    // 商品营销活动优惠金额
    val discount: Long?,
    // 商品营销活动实付金额
    val discountPrice: Long?,
    // 见skuId
    val id: Long?,
    val itemId: Long?,
    val kdtId: Long?,
    // KID
    val kid: Long?,
    // 图片链接
    val picture: String?,
    // 商品价格
    val price: Long?,
    val sendNum: Int?,
    val skuName: String?,
    val soldNum: Int?,
    val stockNum: Int?,
    val key: String = "规格",
    val value: String?,
    // VID
    val vid: Long?,
) {
    /**
     * Copies only vid, price, kid, stockNum, cdnId, value, key and picture, and maps id to skuId;
     * discount, discountPrice, itemId, kdtId, sendNum, skuName and soldNum are dropped.
     */
    fun toSkuParamInfo(): SkuInfoParam {
        return SkuInfoParam(
            vid = vid,
            price = price,
            kid = kid,
            stockNum = stockNum,
            cdnId = cdnId,
            value = value,
            key = key,
            picture = picture,
            skuId = id
        )
    }
}
