/*
 * Bundles two optional strings with optional Params; every field defaults to null.
 */
package com.zendador.max.homepage.guide.model

import androidx.annotation.Keep

@Keep
data class DoAction(
    val action: String? = null,
    val actionBtn: String? = null,
    val params: Params? = null
)
