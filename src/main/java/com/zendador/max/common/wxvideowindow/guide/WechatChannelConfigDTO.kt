/*
 * Joins an Int wxVideoWindow value, a WxAuth and a target key string, each nullable.
 */
package com.zendador.max.common.wxvideowindow.guide

import androidx.annotation.Keep

@Keep
data class WechatChannelConfigDTO(
    val wxVideoWindow: Int? = null,
    val wxCommerceAuth: WxAuth? = null,
    val wxAuthStateTargetKey: String? = null
)
