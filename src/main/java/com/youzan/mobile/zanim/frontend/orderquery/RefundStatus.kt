package com.youzan.mobile.zanim.frontend.orderquery

object RefundStatus {
    val refund_Merchant_Deal = 1 //同意退货退款 待买家发货 only can do self
    val refund_Merchant_Reject_Return = 2 //超时拒绝同意
    val refund_Buyer_Todo = 3 //待买家处理
    val refund_Merchant_Todo = 4 //待我确认收货
    val refund_Merchant_Reject_Receipt = 5 //不同意收货
    val refund_success = 6 //退款成功
    val refund_close = 7 //退款关闭
    /**
     * Unlike the other codes this is var, so it can be reassigned at runtime.
     */
    var refund_youzan = 8
}
