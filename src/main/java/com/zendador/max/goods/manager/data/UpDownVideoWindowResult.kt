/*
 * Pairs a non-null listed-or-unlisted flag with a nullable task code.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class UpDownVideoWindowResult(
    val isUp: Boolean,//是否上架
    val taskCode: String?//任务编号
)
