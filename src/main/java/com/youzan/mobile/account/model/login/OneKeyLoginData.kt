/*
 * One-key login payload: the LoginData fields plus mobile and countryCode, with defaults for keys
 * absent from the JSON.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * isUserRegistered is read from the JSON key "isUserRegisted" and defaults to 1, as riskLevel
 * does.
 */
@Keep
data class OneKeyLoginData(
  @SerializedName(value = "riskLevel")
  val riskLevel: Int = 1,
  @SerializedName(value = "sessionId")
  val sessionId: String? = "",
  @SerializedName(value = "userId")
  val userId: String? = "",
  @SerializedName(value = "mobile")
  val mobile: String? = "",
  @SerializedName(value = "countryCode")
  val countryCode: String? = "",
  @SerializedName(value = "isUserRegisted")
  val isUserRegistered: Int = 1,
  @SerializedName(value = "carmenClientSession")
  val carmenClientSession: CarmenClientSession? = CarmenClientSession()
)
