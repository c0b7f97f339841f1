/*
 * Holds a nullable task number and a nullable integer time.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class CreateBookletPPTDTO(
    val taskNo: String?,
    val time: Int?,
)
