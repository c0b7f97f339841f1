/*
 * Gson-mapped summary of one order, with its status, prices, express and refund info, several
 * flags and its goods lines as GoodsItem entries.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The star default of 0 only applies when the class is built from Kotlin code. Gson has no no-arg
 * constructor to call, so a missing JSON key leaves the field at its JVM default, and
 * non-null-typed fields such as orderNumber or goodsList can then hold null. remark,
 * canSupportPettyCashPayment and goodsList are var, so they can be changed after parsing.
 */
@Keep
data class OrderItem(
        @SerializedName("order_no")
        val orderNumber: String,
        @SerializedName("status")
        val status: Int,
        @SerializedName("status_desc")
        val statusDesc: String?,
        @SerializedName("order_price")
        val orderPrice: Double?,
        @SerializedName("last_express_info")
        val lastExpressInfo: String?,
        @SerializedName("order_remark")
        var remark: String?,
        @SerializedName("seller_star")
        val star: Int = 0,
        @SerializedName("is_recently")
        val isRecent: Boolean,
        @SerializedName("is_fx_order")
        val isFX: Boolean,
        @SerializedName("can_support_petty_cash_payment")
        var canSupportPettyCashPayment: Boolean,
        @SerializedName("is_consultation_order")
        val isConsultation: Boolean,
        @SerializedName("has_next")
        val hasNext: Boolean,
        @SerializedName("refund_order_num")
        val refundOrderNum: Int,
        @SerializedName("last_refund_order_type")
        val lastRefundOrderType: Int,
        @SerializedName("last_refund_order_status")
        val lastRefundOrderStatus: Int,
        @SerializedName("postage")
        val postage: Double?,
        @SerializedName("goods_list")
        var goodsList: List<GoodsItem>
)
