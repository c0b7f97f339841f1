/*
 * Holds two timestamps, start and now, that default to 0 and are serialized under the same names.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetPageExposureTime @JvmOverloads constructor(
    @SerializedName("start")
    val start: Long = 0,
    @SerializedName("now")
    val now: Long = 0
)
