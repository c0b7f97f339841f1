/*
 * Wraps a nullable string-to-string map; the HashMap itself stays mutable.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable
import java.util.HashMap

@Keep
data class ICloudOrderExtDTO(
    val extension: HashMap<String, String>?
): Serializable
