/*
 * Display data for a channel: a name, a label text, a JSON "labelColor" string and a native color
 * resource id.
 */
package com.youzan.mobile.zanim.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MessageChannel(
        val name: String?,
        val text: String?,
        @SerializedName("labelColor") var color: String = "",
        var nativeColor: Int = 0
)
