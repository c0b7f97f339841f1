/*
 * Holds a tag's optional display settings (border, corners, text colour, background colours), all
 * nullable and Serializable.
 */
package com.zendador.max.payment.pay.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TagStyle(
    val borderEnable: Boolean?,
    val borderColor: String?,
    val borderWidth: Float?,
    val corners:Float?,
    val textColor: String?,
    val backgroundColors: List<String>?
): Serializable
