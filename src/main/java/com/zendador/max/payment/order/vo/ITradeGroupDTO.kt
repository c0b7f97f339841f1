/*
 * Groups order items with their shop and a string map of extras; any of the three may be null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ITradeGroupDTO(
    val extra: HashMap<String, String>?,
    val orderItems: ArrayList<IOrderItemVO>?,
    val shop: IShopVO?
) : Serializable
