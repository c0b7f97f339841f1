/*
 * Holds one filter entry with a nullable string map, title and integer type.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep

@Keep
data class NewTrendFilterItem(
    val data: Map<String, String>?,
    val title: String?,
    val type: Int?
)
