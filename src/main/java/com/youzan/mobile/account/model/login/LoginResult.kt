/*
 * Login response: a LoginData under "data", plus helpers over it and the inherited code.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class LoginResult(
  @SerializedName(value = "data")
  val data: LoginData = LoginData()
) : BaseAccountResult() {
  private val LOGIN_PASSWORD_ERROR = 135200000

  fun carmen(): CarmenClientSession? {
    return data.carmenClientSession
  }

  /**
   * True only when the inherited code exactly matches LOGIN_PASSWORD_ERROR.
   */
  fun passwordError(): Boolean {
    return code == LOGIN_PASSWORD_ERROR
  }
}
