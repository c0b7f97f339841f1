/*
 * Pairs an input string with its suggested items; either may be null.
 */
package com.zendador.max.homepage.search.sug.data

import androidx.annotation.Keep

@Keep
data class KeywordsDTO(
    var inputValue: String? = "",
    val items: List<String>? = null,
)
