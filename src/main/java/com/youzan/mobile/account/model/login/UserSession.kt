/*
 * Identifies a signed-in user by business type, platform type, session id and user id.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Absent keys leave platformType at -1 and userId at 0 rather than null, so callers must check
 * those numbers.
 */
@Keep
data class UserSession(
    @field:SerializedName("bizType")
    val bizType: String? = "",
    @field:SerializedName("platformType")
    val platformType: Int = -1,
    @field:SerializedName("sessionId")
    val sessionId: String? = "",
    @field:SerializedName("userId")
    val userId: Long = 0L
)
