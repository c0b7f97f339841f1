package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 *  description: 已售数量
 */
@Keep
data class SoldInfo(val totalSoldNum: Long) : Serializable
