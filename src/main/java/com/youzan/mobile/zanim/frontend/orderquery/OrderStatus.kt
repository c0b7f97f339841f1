package com.youzan.mobile.zanim.frontend.orderquery

/**
 * Codes run 1 to 7. No status here uses 0.
 */
object OrderStatus {
    val status_Payment = 1 //待付款
    val status_ToBeSelivered = 2 //待发货
    val status_Ship = 3 //已发货
    val status_Signing = 4 //已签收
    val status_Finish = 5 //订单完成
    val status_Refund = 6 //退款
    val status_Close = 7 //已关闭
}
