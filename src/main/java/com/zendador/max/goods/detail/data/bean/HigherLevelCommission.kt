/*
 * Holds six non-null strings, the current hint and next-level commission logo, each with a prefix
 * and suffix.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class HigherLevelCommission(
    val currentHint: String,
    val currentHintPrefix: String,
    val currentHintSuffix: String,
    val nextLevelCommissionLogoSuffix: String,
    val nextLevelCommissionLogo: String,
    val nextLevelCommissionLogoPrefix: String,
)
