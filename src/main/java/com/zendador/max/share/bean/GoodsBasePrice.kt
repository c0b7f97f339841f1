package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 基础售价
 */
@Keep
data class GoodsBasePrice(
    val origin: String?,// 商品原始售价
    val preferentialPrice: Int?,// 优惠后的售价
    val price: Int?,// 商品现价
    val skuPrices: List<SkuPriceX>?// sku售价列表
) : Serializable
