package com.youzan.mobile.account.uic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Envelope of the SSO service's answers: the data, or a message saying why there is none.
 */
@Keep
class SSOResponse<T>(
    @SerializedName("code") val code: Int = 0,
    @SerializedName("msg") val errMessage: String? = null,
    @SerializedName("data") val data: T? = null
)
