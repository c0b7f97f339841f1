/*
 * Carries an order-creation request as one Serializable value. Delivery, items, config, pay asset,
 * extensions, confirmTotalPrice and uniqueUUID are var, so they can be reassigned after
 * construction; uniqueUUID defaults to null.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IOrderCreationDTO(
    val sellers: List<ISellerDTO>?,
    var delivery: IDeliveryDTO?,
    var confirmTotalPrice: Long,
    val newCouponProcess: Boolean,
    val source: ISourceDTO?,
    var usePayAsset: IPayAssetDTO?,
    val buyer: IBuyerDTO?,
    var extensions: OrderExtensions?,
    val cloudOrderExt: ICloudOrderExtDTO?,
    val ump: List<IUmpDTO>?,
    var items: ArrayList<IItemDTO>?,
    var config: IConfigDTO?,
    val unavailableItems: ArrayList<IUnavailableItemDTO>?,
    var uniqueUUID: String? = null,
) : Serializable
