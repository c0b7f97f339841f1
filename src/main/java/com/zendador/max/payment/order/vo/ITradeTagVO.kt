package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 订单标签VO
 */
@Keep
data class ITradeTagVO(
    val hasOverseaGoods: Boolean,
    val hasDepositPreSaleGoods: Boolean,
    val virtual: Long,
    val hasGroupGoods: Boolean,
    val hasNeedStockUpGoods: Boolean,
    val hasFreightInsurance: Boolean,
    val isContinuousOrder: Boolean,
    val hasBookGoods: Boolean,
    val hasVirtualGoods: Boolean,
    val isPreSaleBatchStock: Boolean,
    val useElectronicInvoice: Boolean,
    val hasFenxiaoGoods: Boolean,
    val hasPresentGoods: Boolean,
    val hasHotelGoods: Boolean,
    val showInvoiceCell: Boolean,
    val hasTaxClassCodeGoods: Boolean,
) : Serializable
