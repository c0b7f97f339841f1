/*
 * Holds a nullable integer status, a target key and an icon string.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class ConfidenceBuyInfo(
    val confidenceBuyStatus: Int?,
    val targetKey: String?,
    val icon: String?
)
