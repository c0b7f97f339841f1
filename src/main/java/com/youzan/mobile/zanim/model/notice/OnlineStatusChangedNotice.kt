/*
 * Notice carrying web and mobile online flags plus a busy flag; any key missing from the JSON
 * leaves its flag false.
 */
package com.youzan.mobile.zanim.model.notice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Same keys as frontend.msglist.online.OnlineStatus.
 */
@Keep
class OnlineStatusChangedNotice : Notice() {
    @SerializedName("web_online")
    var webOnline: Boolean = false

    @SerializedName("busy")
    var busy: Boolean = false

    @SerializedName("mobile_online")
    var mobileOnline: Boolean = false
}
