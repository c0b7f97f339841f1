/*
 * Holds one channel's push token under Gson field names and turns it into the single string form
 * that businesses use.
 */
package com.youzan.mobile.push

import com.google.gson.annotations.SerializedName

/**
 * desc: PushToken 信息，用于保存各渠道的
 */
data class PushToken(
    @SerializedName("device_token")
    val deviceToken: String,
    @SerializedName("passway")
    val passway: String,
    @SerializedName("by_notification")
    val byNotification: Boolean
) {

    /**
     * push token 的字符串形式，供业务使用
     */
    fun toToken(): String {
        // E.g. passway "p", deviceToken "t" and byNotification true give "p_t_notification"; false
        // drops the suffix.
        return "${passway}_${deviceToken}${if (byNotification) "_notification" else ""}"
    }

    override fun toString(): String = "deviceToken: $deviceToken, " +
        "passway: $passway, " +
        "byNotification: $byNotification"
}
