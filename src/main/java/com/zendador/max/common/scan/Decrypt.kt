/*
 * Holds a mutable string and target key, both nullable and defaulting to null.
 */
package com.zendador.max.common.scan

import androidx.annotation.Keep

@Keep
data class Decrypt(
    var str: String? = null,
    var targetKey: String? = null,
)
