/*
 * Wraps a bean with a mutable check flag; starts unchecked and enabled.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class SelectedWrapper<T>(
    val bean: T,
    var check: Boolean = false,
    val enable: Boolean = true,
)
