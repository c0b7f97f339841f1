/*
 * Wraps the server's "response" object, parsed by Gson, and passes each status query straight on
 * to that OnlineStatus.
 */
package com.youzan.mobile.zanim.frontend.msglist.online

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

data class OnlineStatusResponse(@SerializedName("response")
                                val data: OnlineStatus) : BaseResponse() {
    fun mobileNotice(): Boolean {
        return data.mobileNotice()
    }

    fun mobileOnlineStatus(): MobileOnlineStatus {
        return data.mobileOnlineStatus()
    }

    fun webOnline(): Boolean {
        return data.webOnline()
    }
}
