/*
 * Holds a token session read from JSON by Gson; when a key is absent, expiresIn defaults to 0 and
 * the strings default to empty.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CarmenClientSession(
    @SerializedName("accessToken")
    val accessToken: String = "",
    @SerializedName("expiresIn")
    val expiresIn: Long = 0,
    @SerializedName("refreshToken")
    val refreshToken: String = "",
    @SerializedName("scope")
    val scope: String = "",
    @SerializedName("tokenType")
    val tokenType: String = ""
)
