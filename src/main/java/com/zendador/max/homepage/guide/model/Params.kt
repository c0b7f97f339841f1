/*
 * Holds three optional strings; since all default to null, Kotlin adds a no-argument constructor.
 */
package com.zendador.max.homepage.guide.model

import androidx.annotation.Keep

@Keep
data class Params(
    val miniAppPath: String? = null,
    val miniAppId: String? = null,
    val targetKey: String? = null
)
