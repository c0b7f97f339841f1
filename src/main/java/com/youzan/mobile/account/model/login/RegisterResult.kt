/*
 * Registration response where riskLevel sits at the top level beside "data", not inside the
 * payload as in LoginData.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RegisterResult(
  @SerializedName(value = "riskLevel")
  val riskLevel: Int = 1,
  @SerializedName(value = "data")
  val data: RegisterData = RegisterData()
) : BaseAccountResult() {
  fun carmen(): CarmenClientSession? {
    return data.carmenClientSession
  }
}
