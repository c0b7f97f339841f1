/*
 * Gson model of one conversation entry, with each property bound to a snake_case JSON key.
 * getRealUserId chooses which participant id stands for the user, based on userType.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class Conversation(
        @SerializedName("conversation_id")
        var conversationId: String = "",
        @SerializedName("nickname")
        var nickname: String? = null,
        @SerializedName("avatar")
        var avatar: String? = null,
        @SerializedName("msg_type")
        var msgType: String? = null,
        @SerializedName("content")
        var content: String? = null,
        @SerializedName("update_time")
        var updateTime: Long = 0,
        @SerializedName("unread")
        var unread: Int = 0,
        @SerializedName("msg_cursor")
        var msgCursor: Int = 0,
        @SerializedName("kdt_id")
        var kdtId: String? = null,
        @SerializedName("fans_uid")
        val fansId: String? = null,
        @SerializedName("user_id")
        var userId: String? = null,
        @SerializedName("user_type")
        val userType: String? = null,
        @SerializedName("is_expired")
        val isExpired: Boolean = false,
        @SerializedName("is_active")
        val isActive: Boolean = true,
        @SerializedName("timestamp")
        val lastUpdateTime: Long = 0,
        @SerializedName("expire_info")
        var expireInfo: String? = null,
        @SerializedName("is_star")
        var isStar: Boolean = false) {

    /**
     * Returns fansId only when userType is exactly "admin"; a null, empty or any other userType
     * gives userId. For example, userType "admin" with userId "u1" and fansId "f1" returns "f1",
     * while userType "fans" returns "u1".
     */
    fun getRealUserId(): String? {
        return if (userType.isNullOrEmpty() || userType != "admin") {
            userId
        } else {
            fansId
        }
    }

}
