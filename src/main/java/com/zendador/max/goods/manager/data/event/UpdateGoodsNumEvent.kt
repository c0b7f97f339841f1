/*
 * Event whose only field identifies a goods channel type.
 */
package com.zendador.max.goods.manager.data.event

import androidx.annotation.Keep
import com.zendador.max.goods.manager.data.GoodsChannelType

@Keep
data class UpdateGoodsNumEvent(
    val goodsChannel: GoodsChannelType
)
