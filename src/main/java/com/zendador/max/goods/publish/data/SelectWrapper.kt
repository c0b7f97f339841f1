/*
 * Pairs an optional value with a mutable checked flag, false by default.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class SelectWrapper<T>(val bean: T? = null, var checked: Boolean = false)
