/*
 * Immutable delivery-window response holding delivery flags, optional self-fetch, consignee and
 * per-item details, plus delivered and undelivered counts.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class IDeliveryWindowResult(
    val openMultipleDelivery: Boolean = false,
    val alphaExpressEnable: Boolean = false,
    val selfFetch: ISelfFetchResult? = null,
    val distTypeDesc: String? = null,
    val itemDetailInfoList: List<IDeliveryWindowItemDetailInfoResult>? = null,
    val isWholeSend: Boolean = false,
    /**
     * 订单是否为无需配送状态
     */
    val noNeedToDeliver: Boolean = false,
    /**
     * 配送方式
     */
    val distType: Int = -1,
    /**
     * 门店ID
     */
    val storeId: Long = -1,
    val openCityDelivery: Boolean = false,
    /**
     * 收货人信息
     */
    val consigneeInfo: IConsigneeInfoResult? = null,
    val unDeliveryCount: Int = 0,
    val kdtId: Long? = null,
    val deliveredCount: Int = 0
)
