/*
 * Holds failed, successful and waiting counts for one task; all fields nullable.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class PromotionItemAsyncResult(
    val failCount: Int?, //失败数量
    val successCount: Int?,//成功数量
    val waitCount: Int?,//等待处理数量
    val tasktCode: String?//任务编号
)
