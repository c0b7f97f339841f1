/*
 * Holds nullable integer settings for each message category and for push timing, and builds a
 * MsgPushReq from them.
 */
package com.zendador.max.msg.api.vo

import androidx.annotation.Keep

@Keep
data class MsgSysDTO(
    var appPushTimeType: Int? = null,
    var goodsMessage: Int? = null,
    var violationWarning: Int? = null,
    var afterSaleMessage: Int? = null,
    var shopMessage: Int? = null,
    var activityMessage: Int? = null,
    var productMessage: Int? = null,
    var financialSettlement: Int? = null,
    var orderMessage: Int? = null,
    val guangBusinessId: Long? = null,
    var businessDaily: Int? = null,
    val userId: Long? = null,
) {
    /**
     * Passes ten fields by position, so their order must match MsgPushReq's constructor;
     * guangBusinessId and userId are not included in the request.
     */
    fun toReq(): MsgPushReq {
        return MsgPushReq(
            appPushTimeType,
            goodsMessage,
            violationWarning,
            afterSaleMessage,
            shopMessage,
            activityMessage,
            productMessage,
            financialSettlement,
            orderMessage,
            businessDaily
        )
    }
}
