package com.zendador.max.pickgoods.data.event

import androidx.annotation.Keep
import com.zendador.max.pickgoods.data.PickGoodsInfo

/**
 * 搜索挑选完成后已选择的商品
 */
@Keep
data class FinishPickGoodsSearchEvent(
    val data: LinkedHashMap<String, PickGoodsInfo>
)
