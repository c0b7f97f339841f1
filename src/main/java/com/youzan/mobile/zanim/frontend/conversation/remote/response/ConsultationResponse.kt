/*
 * Holds the consultation settings from a remote response, which Gson fills in by matching each
 * @SerializedName key to the snake_case field of the same name. The nested timeout block sets
 * rules for the customer-service side and the customer side separately. The String fields are
 * nullable because they may be missing from the payload. The Boolean, Int and nested object fields
 * are declared non-null.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ConsultationResponse(
    @SerializedName("admin_reject") val admin_reject: Boolean,//是否使用商家审核拒绝权限
    @SerializedName("allow_browser_guest") val allow_browser_guest: Boolean,
    @SerializedName("consultation_timeout") val consultation_timeout: ConsultationTimeout,
    @SerializedName("discard_wechat_msg") val discard_wechat_msg: Boolean,
    @SerializedName("distribution_type") val distribution_type: String?,
    @SerializedName("hide_quick_reply_guide") val hide_quick_reply_guide: Boolean,
    @SerializedName("is_in_blacklist") val is_in_blacklist: Boolean,
    @SerializedName("recents_first") val recents_first: Boolean,
    @SerializedName("allow_recall_msg") val allow_recall_msg: Boolean,
    @SerializedName("target_distribution") val target_distribution: Boolean,
    @SerializedName("target_distribution_type") val target_distribution_type: String?,
    @SerializedName("waiting_distribution") val waiting_distribution: String?,
    @SerializedName("wechat_auto_reply_on_reception_enabled") val wechat_auto_reply_on_reception_enabled: Boolean) {
  /**
   * Each side has its own switch, a timeout length in minutes and an optional message, so the
   * three fields should be read together as one rule.
   */
  data class ConsultationTimeout(
      @SerializedName("customer_service_timeout_enabled") val customer_service_timeout_enabled: Boolean,
      @SerializedName("customer_service_timeout_minutes") val customer_service_timeout_minutes: Int,
      @SerializedName("customer_service_timeout_msg") val customer_service_timeout_msg: String?,
      @SerializedName("customer_timeout_enabled") val customer_timeout_enabled: Boolean,
      @SerializedName("customer_timeout_minutes") val customer_timeout_minutes: Int,
      @SerializedName("customer_timeout_msg") val customer_timeout_msg: String?)
}
