/*
 * Payload with the isRegistered flag as an Int; a missing key leaves it 0.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NewAccountResultData(
  @SerializedName(value = "isRegistered")
  val isRegistered: Int = 0
)
