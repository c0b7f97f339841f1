package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  description: 商品库存
 */
@Keep
data class StockInfo(val totalStock: Long) : Serializable
