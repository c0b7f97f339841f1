/*
 * Holds one staff member's record as read by Gson, where most keys are accepted in both snake_case
 * and camelCase, plus two client-side fields: a selection flag and a numeric status.
 * onlineStatus() turns the record into a MobileOnlineStatus. A non-negative status is decoded
 * directly, and a negative one, such as the default -1, falls back to the online and busy flags.
 */
package com.youzan.mobile.zanim.frontend.transfer

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.zanim.frontend.msglist.online.MobileOnlineStatus

/**
 * isSelected and status have no SerializedName, so Gson reads them under their field names.
 */
data class Admin(

        @SerializedName("kdtId")
        var kdtId: Long = 0L,

        /**
         * 角色id
         */
        @SerializedName("roleId")
        var roleId: Int = 0,

        /**
         * 成员id
         */
        @SerializedName(value = "admin_id", alternate = ["adminId"])
        var adminId: String? = null,

        /**
         * web在线
         */
        @SerializedName(value = "web_online", alternate = ["webOnline"])
        var webOnline: Boolean = false,

        /**
         * 角色名
         */
        @SerializedName(value = "role_name", alternate = ["roleName"])
        var roleName: String? = null,

        /**
         * 转入数
         */
        @SerializedName("transfer_in_num")
        var transferInNum: Int = 0,

        /**
         * 也就是avatar
         */
        @SerializedName("avatar")
        var avatar: String? = null,

        /**
         * 手机号码
         */
        @SerializedName("mobile")
        var mobile: String? = null,

        /**
         * 是否正在接待顾客
         */
        @SerializedName("busy")
        var busy: Boolean = false,

        @SerializedName(value = "mobile_online", alternate = ["mobileOnline"])
        var mobileOnline: Boolean = false,

        /**
         * 客服昵称
         */
        @SerializedName(value = "nick_name", alternate = ["nickName"])
        var nickName: String? = "",

        var isSelected: Boolean = false,

        var status: Int = -1


) {
    /**
     * Example: status -1 with webOnline true and busy true gives BUSY. Status -1 with both online
     * flags false gives HOLD whatever busy is. Status 2 gives BUSY even when both online flags are
     * false.
     */
    fun onlineStatus(): MobileOnlineStatus {
        return when {
            // status 为负数时按在线与忙碌标记推算
            status < 0 -> {
                when {
                    mobileOnline || webOnline -> {
                        if ((mobileOnline || webOnline) && busy) {
                            MobileOnlineStatus.BUSY
                        } else {
                            if ((mobileOnline || webOnline) && !busy) {
                                MobileOnlineStatus.ONLINE
                            } else {
                                MobileOnlineStatus.HOLD
                            }
                        }
                    }
                    else -> MobileOnlineStatus.HOLD
                }
            }
            else -> {
                // Only 1 and 2 carry a meaning here, so 0 and every other non-negative value yield
                // HOLD.
                when (status) {
                    1 -> MobileOnlineStatus.ONLINE
                    2 -> MobileOnlineStatus.BUSY
                    else -> MobileOnlineStatus.HOLD
                }
            }
        }
    }

}
