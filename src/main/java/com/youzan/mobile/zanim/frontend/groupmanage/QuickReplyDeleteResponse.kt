/*
 * Gson maps the JSON "response" field of a quick-reply delete reply to a nullable QuickReply list.
 */
package com.youzan.mobile.zanim.frontend.groupmanage

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse
import com.youzan.mobile.zanim.model.QuickReply

data class QuickReplyDeleteResponse(@SerializedName("response")
                                    val response: List<QuickReply>?) : BaseResponse()
