package com.youzan.mobile.zanim.frontend.settings.speaker

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 说明： 扬声器设置
 */
@Keep
data class SpeakerSettingItem(
    @SerializedName("templateType")
    val templateType: Int,
    @SerializedName("templateName")
    val templateName: String?,
    @SerializedName("enable")
    var enable: Boolean
)
