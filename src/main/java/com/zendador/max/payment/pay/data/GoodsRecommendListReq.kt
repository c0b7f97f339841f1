package com.zendador.max.payment.pay.data

import androidx.annotation.Keep

/**
 * Paged goods recommendation query; only page and pageSize are required, and null filters are left
 * unset.
 */
@Keep
data class GoodsRecommendListReq(
    val page: Int,

    val pageSize: Int,

    val name: String? = null, // The name of the goods

    val sequenceField: String? = null, // The field to sort by

    val sequenceType: String? = null, // The sort type

    val supplierId: String? = null // The supplier ID
)
