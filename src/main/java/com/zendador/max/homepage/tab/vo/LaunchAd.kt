/*
 * Serializable launch ad whose image and link URIs both default to null.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LaunchAd(
    val imageUri: String? = null,
    val linkUri: String? = null
): Serializable
