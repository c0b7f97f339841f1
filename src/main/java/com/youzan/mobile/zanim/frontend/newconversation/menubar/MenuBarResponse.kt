/*
 * Wraps the menu config reply. The payload sits under the JSON key response and holds the item
 * list and an enable flag.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
import com.youzan.mobile.remote.response.BaseResponse

@Keep
class MenuBarResponse(
    @SerializedName("response") val response: Data
) : BaseResponse() {
    @Keep
    data class Data(
        @SerializedName("menuItems") val menuItems: List<MenuBarItem>?,
        @SerializedName("enable") val enable: Boolean
    )
}
