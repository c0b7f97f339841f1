package com.youzan.mobile.zanim.frontend.orderquery

/**
 * Codes run 1 to 7. No status here uses 0.
 */
object OrderStatus {
    val Status_Payment = 1 //待付款
    val Status_ToBeSelivered = 2 //待发货
    val Status_Ship = 3 //已发货
    val Status_Signing = 4 //已签收
    val Status_Finish = 5 //订单完成
    val Status_Refund = 6 //退款
    val Status_Close = 7 //已关闭
}
