/*
 * Carries one marketing tag's type and description, its extra subsidized commission, and its total
 * commission amount and rate, all as nullable strings.
 */
package com.zendador.max.pickgoods.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PickGoodsMarketingTagDTOList(
    val marketingTagType: String?, // 标签类型
    val subsidizedCommission: String?, // 额外补贴的佣金
    val marketingTagDescription: String?, // 标签描述
    val totalCommissionRate: String?, // 总佣金比例
    val totalCommission: String? // 总佣金
) : Serializable
