/*
 * Carries three non-null Long theme settings as an immutable, Java-serializable value.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IThemeConfigVO(
    val teamCertificateGf: Long,
    val youzanSecured: Long,
    val globalTemplateType: Long
) : Serializable
