/*
 * Response carrying a SecurityCertData under "data" alongside the fields of BaseAccountResult.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class SecurityCertResult(
  @SerializedName(value = "data")
  val data: SecurityCertData = SecurityCertData()
) : BaseAccountResult()
