package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

/**
 * 推荐的item
 */
@Keep
data class GrassSimpleDetailObj(
    var aliasAndRecommendationResults: ArrayList<AliasRecommendObj>? = ArrayList(),
    var id: Int? = null, var listRecommendation: String? = null,
    var listName: String? = null, var businessLogo: String? = null,
    var businessName: String? = null
)
