/*
 * Holds read-only trace fields; every property has a default, so it can be built without
 * arguments.
 */
package com.zendador.max.payment.order.vo

import androidx.annotation.Keep

@Keep
data class BizTracePointExt(
    val st: String? = "h5",
    val sv: String? = "",//版本号
    val platform: String? = "h5",
    val yai: String? = "guang_xd",
    val userId:String?=""

    )
