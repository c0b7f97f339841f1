/*
 * Adapts a lucky-bag tab to PagerTitleItem, with an optional request map that defaults to null.
 */
package com.zendador.max.homepage.luckybag.data

import androidx.annotation.Keep
import unnamed.PagerTitleItem

@Keep
data class LuckyBagTab(
    val title: String?,
    val request: Map<String, String>? = null,
) : PagerTitleItem {
    /**
     * A null title gives null text.
     */
    override val text: CharSequence?
        get() = title
}
