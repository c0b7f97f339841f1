/*
 * Mutable tab record holding a text or string-resource label, a count and the page item index.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep
import androidx.annotation.StringRes

@Keep
data class TabItem(
    var tab: Int = 0,
    var name: String = "",
    @StringRes var strRes: Int = 0,
    var count: Long = 0,
    // 页面ItemIndex
    var index: Int = 0
)
