/*
 * Gson-mapped login payload; every parameter has a default, so keys missing from the JSON keep
 * these values, while explicit JSON nulls land in the nullable fields.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginData(
  @SerializedName(value = "riskLevel")
  val riskLevel: Int = 1,
  @SerializedName(value = "sessionId")
  val sessionId: String? = "",
  @SerializedName(value = "userId")
  val userId: String? = "",
  @SerializedName(value = "isUserRegisted")
  val isUserRegistered: Int = 1,
  @SerializedName(value = "carmenClientSession")
  val carmenClientSession: CarmenClientSession? = CarmenClientSession(),

  )
