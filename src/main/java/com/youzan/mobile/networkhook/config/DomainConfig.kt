/*
 * Gson model for one app's entry: isOpen switches rewriting, list holds host rules.
 */
package com.youzan.mobile.networkhook.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DomainConfig(
    @SerializedName("isOpen")
    val enable: Boolean = true,
    @SerializedName("list")
    val configs: List<DomainConfigItem>?
)
