package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * 种草内容详情接口返回
 */
@Keep
data class GrassGoodsDetail(var commissionRate: String? = null, var estimationCommission: String? = null,
                            var fansPrice: Long? = 0, var goodsRecommendation: String? = "",
                            var listId: Int? = null,var id: Int? = null)
