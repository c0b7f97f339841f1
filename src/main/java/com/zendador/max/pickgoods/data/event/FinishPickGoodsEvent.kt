package com.zendador.max.pickgoods.data.event

import androidx.annotation.Keep
import com.zendador.max.pickgoods.data.PickGoodsInfo

/**
 * 提交挑选完成的数据
 */
@Keep
data class FinishPickGoodsEvent(
    val data: LinkedHashMap<String, PickGoodsInfo>
)
