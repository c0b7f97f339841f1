/*
 * Carries one order's attributes as a data class, so equality, hashCode and copy use every
 * constructor property; omitted arguments default to zero, null or an empty string.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class OrderExtra(
    //订单状态
    var orderState: Int = 0,
    //广订单类型
    val guangOrderType: Int = 0,
    val pcaType: Int = 0,
    var targetKey: String? = "",
    //订单编号
    var orderNo: String? = null,
    var buyerPhone: String? = null,
    var buyerMemo: String? = null,
    var kdtId: Long? = null,
    //样品单状态
    var sampleOrderState: Int = 0,
    //样品单支付方式
    var sampleOrderPayType: Int = 0,
    var innerBizNo: String? = "",
    var authStatus: AuthStatus? = null,
    var orderAddressId: Long? = null,
)
