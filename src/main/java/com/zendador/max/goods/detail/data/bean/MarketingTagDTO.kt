/*
 * Carries a marketing tag's type, description and commission values as strings, each optional and
 * null by default.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these members.
 */
@Keep
data class MarketingTagDTO(
    val subsidizedCommission: String? = null,
    val totalCommissionRate: String? = null,
    val marketingTagType: String? = null,
    val marketingTagDescription: String? = null,
    val totalCommission: String? = null,
    val subsidizedCommissionStr: String? = null,
    val totalCommissionStr: String? = null,
    val estimationCommissionStr: String? = null
)
