/*
 * Serializable cell data that pairs vertical and horizontal pictures with their sizes.
 */
package com.zendador.max.homepage.tab.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CellActivity(
    val vPicUrl: String?,
    val hPicUrl: String?,
    val vWidth: Int?,//竖版 宽高
    val vHeight: Int?,
    val hWidth: Int?,
    val hHeight: Int?,
    var targetKey: String? = null,
    val trackParams: Map<String, Any>?
): Serializable
