/*
 * Holds a refund's details as one value; only commissionList is a var, so it alone can be swapped
 * after construction.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

/**
 * Missing fields take defaults: numbers are zero, refundNum is one, and the rest are null.
 */
@Keep
data class RefundDetailExtra(
    val statusVo: RefundStatusVo? = null,
    val refundDemandType: Int = 0,
    val refundState: Int = 0,
    val refundTypeDesc: String? = null,
    val refundFee: Long = 0,
    val refundReason: String? = null,
    val buyerRemark: String? = null,
    var commissionList: List<CommissionItem>? = null,
    val consultMessages: List<ConsultItem>? = null,
    val address: OrderAddress? = null,
    val orderNo: String? = null,
    val refundNo: String? = null,
    val applyTime: String? = null,
    val closeReason: String? = null,
    val itemId: String? = null,
    val refundNum: Int = 1,
    val buyerPhone: String? = null
)
