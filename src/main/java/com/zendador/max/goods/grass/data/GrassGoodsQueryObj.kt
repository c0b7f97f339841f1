package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * 种草内容详情查询参数
 */
@Keep
data class GrassGoodsQueryObj(var aliasList: List<String>? = ArrayList(), var page: Int? = null)
