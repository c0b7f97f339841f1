/*
 * Holds a paged recommendation-list request; page and pageSize are required, while the four text
 * filters default to null.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsRecommendListReq(
    val page: Int,
    val pageSize: Int,
    val name: String? = null,
    val sequenceField: String? = null,
    val sequenceType: String? = null,
    val supplierId: String? = null
)
