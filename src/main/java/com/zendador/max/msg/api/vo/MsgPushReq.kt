/*
 * Groups push settings as nullable Int fields, one per message category plus appPushTimeType; each
 * defaults to null, so an unset field stays distinct from any number.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

@Keep
data class MsgPushReq(
    val appPushTimeType: Int? = null,
    val goodsMessage: Int? = null,
    val violationWarning: Int? = null,
    val afterSaleMessage: Int? = null,
    val shopMessage: Int? = null,
    val activityMessage: Int? = null,
    val productMessage: Int? = null,
    val financialSettlement: Int? = null,
    val orderMessage: Int? = null,
    val businessDaily: Int? = null
)
