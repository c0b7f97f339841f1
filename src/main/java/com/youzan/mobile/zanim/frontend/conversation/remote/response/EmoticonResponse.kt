/*
 * Maps the "response" array into a nullable list of emoticon entries, each holding a picture URL,
 * an id and a sequence number.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

import java.util.ArrayList

@Keep
data class EmoticonResponse(@SerializedName("response") val emotionList: ArrayList<EmotionItem>?) : BaseResponse() {
  /**
   * The sequence value is only stored here, and nothing in this class sorts by it.
   */
  data class EmotionItem(@SerializedName("pic_url") val picUrl: String?, @SerializedName("id") val id: Long, @SerializedName("sequence") val sequence: Long)
}
