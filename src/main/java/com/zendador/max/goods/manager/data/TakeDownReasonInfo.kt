package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

/**
 *  description:下架原因
 */
@Keep
data class TakeDownReasonInfo(
    val takeDownReasonStr: String?,   //下架原因
    val takeDownActionStr: String?,   //下架操作说明
    val targetKey: String?
)
