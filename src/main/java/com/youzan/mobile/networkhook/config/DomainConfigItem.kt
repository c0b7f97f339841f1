/*
 * Gson model for one host rule: a host containing targetHost maps to replaceHost, when isOpen is
 * true.
 */
package com.youzan.mobile.networkhook.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DomainConfigItem constructor(
    @SerializedName("isOpen")
    val enable: Boolean = true,
    @SerializedName("targetHost")
    val targetHost: String? = null,
    @SerializedName("replaceHost")
    val replaceHost: String? = null

)
