/*
 * One progress step, handed as a list to the view's progress bar.
 */
package com.zendador.max.widget.cashback

import androidx.annotation.Keep

@Keep
data class CashbackItem(
    var commerceCount: String? = null,
    var returnAmount: String? = null,
    var fullfilled: Boolean = false,
)
