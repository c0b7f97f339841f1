/*
 * Payload whose pass flag stays false when the key is absent.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SecurityCertData(
  @SerializedName(value = "pass")
  val pass: Boolean = false
)
