package com.zendador.max.pickgoods.data.event

import androidx.annotation.Keep

/**
 * 更新挑选结果的个数
 */
@Keep
data class UpdatePickGoodsCountEvent(
    val data: Any? = null
)
