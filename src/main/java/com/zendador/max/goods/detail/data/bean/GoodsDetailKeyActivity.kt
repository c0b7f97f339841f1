/*
 * Immutable holder of six nullable display fields, including a list of background colour strings.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsDetailKeyActivity(
    val icon: String?,
    val title: String?,
    val titleColor: String?,
    val bgColors: List<String>?,
    val arrowIcon: String?,
    val target: String?
)
