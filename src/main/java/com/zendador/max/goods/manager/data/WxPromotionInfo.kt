/*
 * Holds a nullable status code and nullable failure reason text.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class WxPromotionInfo(val failedReason: String?, val status: Int?)
