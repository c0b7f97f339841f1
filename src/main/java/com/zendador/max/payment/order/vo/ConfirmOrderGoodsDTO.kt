package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One goods line of the book-key request: shop, goods, SKU, the chosen properties (as JSON) and
 * the quantity; extensions are filled by OrderRequestBuilder.
 */
@Keep
data class ConfirmOrderGoodsDTO(
    val kdtId: Long?,
    val goodsId: Long?,
    val skuId: Long?,
    val propertyIds: String?,
    val num: Int,
    var extensions: HashMap<String, String>? = null,
) : Serializable
