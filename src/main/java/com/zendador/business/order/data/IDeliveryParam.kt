/*
 * Bundles a delivery request: the items, delivery info, order number, call source and kdtId, all
 * nullable.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * 发货请求
 */
@Keep
data class IDeliveryParam(
    var deliveryItems: List<IDeliveryItemParam>? = null,
    var deliveryInfo: IDeliveryInfoParam? = null,
    var orderNo: String? = null,
    var callSource: Int? = null,
    var kdtId: Long? = null
) {
    companion object {
        const val DELIVERY_TYPE_SELF_EXPRESS = 12
    }
}
