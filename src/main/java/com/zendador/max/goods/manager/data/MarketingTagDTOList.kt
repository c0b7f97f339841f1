/*
 * Holds one marketing tag's type, description and commission figures, each a nullable string, and
 * is Serializable so it can be passed whole.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MarketingTagDTOList(
    val marketingTagType: String?,
    val subsidizedCommission: String?,
    val marketingTagDescription: String?,
    val totalCommissionRate: String?,
    val totalCommission: String?
) : Serializable
