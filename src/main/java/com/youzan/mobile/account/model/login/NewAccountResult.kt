/*
 * Response whose "data" key holds a NewAccountResultData, beside the fields inherited from
 * BaseAccountResult.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class NewAccountResult(
  @SerializedName(value = "data")
  val data: NewAccountResultData = NewAccountResultData()
) : BaseAccountResult()
