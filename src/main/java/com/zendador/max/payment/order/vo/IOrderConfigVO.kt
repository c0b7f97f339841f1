package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 订单页面配置
 */
@Keep
data class IOrderConfigVO (
    val countdownInterval: Long? = null,
    val gift: Boolean? = null,
    val needIdCardPhoto: Boolean? = null,
    val buyerMsg: String? = null,
    val fissionNum: Long? = null,
    val receiveMsg: Boolean? = null,
    var idCard: IIdCardVO? = null,
    val countdown: Boolean? = null,
    val shopSettingOrderMode: String? = null,
    val needRealNameAuth: Boolean? = null
) : Serializable
