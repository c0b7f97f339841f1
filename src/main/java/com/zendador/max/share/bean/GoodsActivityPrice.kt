package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 活动售价
 */
@Keep
data class GoodsActivityPrice(
    /**是否生效*/
    val isEffect: Boolean?,// 是否生效
    /**原价 商品原始售价*/
    val price: Int?,
    /**sku售价列表*/
    val skuPrices: List<SkuPrice>?
) : Serializable
