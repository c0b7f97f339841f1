/*
 * Registration payload; each field is nullable and defaults to an empty string or a new
 * CarmenClientSession.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RegisterData(
  @SerializedName(value = "userId")
  val userId: String? = "",
  @SerializedName(value = "sessionId")
  val sessionId: String? = "",
  @SerializedName(value = "carmenClientSession")
  val carmenClientSession: CarmenClientSession? = CarmenClientSession()
)
