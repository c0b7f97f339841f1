/*
 * Holds one order's display and money fields as a mutable data class with no logic of its own, and
 * most fields are nullable or given defaults.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep
import com.zendador.max.widget.cashback.CashbackInfo

/**
 * Keep stops code shrinking from removing or renaming the class and its members. The five
 * parameters without defaults must always be passed. sampleOrderRejectReason is the only val, so
 * changing it takes copy(), and equals, hashCode and copy cover every constructor property.
 */
@Keep
data class BusinessOrder(

    var orderNo: String = "",
    var orderStatusDesc: String = "",
    var buyerImage: String? = null,
    var buyerName: String? = null,
    var orderTagDesc: String? = null,
    var orderTags: List<String>? = null,
    var buyerPhone: String? = null,
    var isStarred: Boolean = false,
    var items: List<OrderGoods>? = null,
    var displayTime: String? = null,
    var price: Long = 0,
    var pricePrefix: String? = null,
    var commissionPrefix: String? = null,
    var goodsCount: Int = 0,
    var commission: Long = 0,
    var selfOrderRemark: String? = null,
    var sampleOrderTypeDesc: String? = null,
    val sampleOrderRejectReason: String? = null,
    var operations: List<OrderOperation>? = null,
    var extra: OrderExtra? = null,
    var detailExtraVo: OrderDetailExtraVo?,
    var goodsPrice: Long? = 0,
    var postage: Long? = 0,
    var kdtId: Long?,
    var tradeDisplayText: String?,
    var sampleCashbackInfo: CashbackInfo? = null,
    var confidenceBuyInfo: List<ConfidenceBuyInfo>?,
    var liveBrandCommissionInfo: LiveBrandCommissionInfo?

)
