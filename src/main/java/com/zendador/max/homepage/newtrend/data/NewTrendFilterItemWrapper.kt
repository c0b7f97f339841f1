/*
 * Wraps a nullable list of filter items, so the whole list may be absent.
 */
package com.zendador.max.homepage.newtrend.data

import androidx.annotation.Keep

@Keep
data class NewTrendFilterItemWrapper(
    val items: List<NewTrendFilterItem>?
)
