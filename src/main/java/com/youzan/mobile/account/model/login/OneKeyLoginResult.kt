/*
 * One-key login response wrapping OneKeyLoginData under "data", with helpers over it and the
 * inherited code.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OneKeyLoginResult(
  @SerializedName(value = "data")
  val data: OneKeyLoginData? = OneKeyLoginData()
) : BaseAccountResult() {
  private val LOGIN_PASSWORD_ERROR = 135200000

  /**
   * Throws NullPointerException when the JSON sets data to null.
   */
  fun carmen(): CarmenClientSession? {
    return data!!.carmenClientSession
  }

  fun passwordError(): Boolean {
    return code == LOGIN_PASSWORD_ERROR
  }
}
