/*
 * Gson maps the JSON presence flags into this class, and it works out the mobile presence level
 * from two of them.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

import com.google.gson.annotations.SerializedName

data class OnlineStatus constructor(
        @SerializedName(value = "web_online")
        var webOnline: Boolean,
        @SerializedName(value = "busy")
        var busy: Boolean,
        @SerializedName(value = "mobile_notice")
        var mobileNotice: Boolean,
        @SerializedName(value = "mobile_online")
        var mobileOnline: Boolean
) {
    fun mobileNotice(): Boolean = mobileNotice

    /**
     * Busy only counts while mobile is online: offline gives HOLD whatever busy is, and online
     * gives BUSY when busy is true and ONLINE when it is false.
     */
    fun mobileOnlineStatus(): MobileOnlineStatus = when {
        !mobileOnline -> MobileOnlineStatus.HOLD
        mobileOnline && busy -> MobileOnlineStatus.BUSY
        mobileOnline && !busy -> MobileOnlineStatus.ONLINE
        else -> MobileOnlineStatus.HOLD
    }

    fun webOnline() = webOnline
}
