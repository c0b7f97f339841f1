package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 商品价格信息
 */
@Keep
data class GoodsPriceInfo(
    val goodsActivityPrice: GoodsActivityPrice?,
    val goodsBasePrice: GoodsBasePrice?
) : Serializable
