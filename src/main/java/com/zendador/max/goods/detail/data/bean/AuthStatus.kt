/*
 * Holds a nullable dialog flag, hint text and target key.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class AuthStatus(
    val showDialog: Boolean?,
    val hint: String?,
    val targetKey: String?
)
