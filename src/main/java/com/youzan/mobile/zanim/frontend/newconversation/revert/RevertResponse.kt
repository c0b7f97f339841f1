/*
 * Gson model for a revert reply: the JSON field response becomes a Message, alongside
 * BaseResponse's fields.
 */
package com.youzan.mobile.zanim.frontend.newconversation.revert

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.model.Message

@Keep
class RevertResponse(@field:SerializedName("response")val response: Message) : BaseResponse()
