/*
 * Bundles touch, gyroscope, speed, click-area and page-timing data into one Gson-serialized
 * object. Every field defaults to an empty list or a default-built instance, so the no-argument
 * constructor yields a complete object.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BehaviorVerificationData @JvmOverloads constructor(
    @SerializedName("touchData")
    val touchData: TouchData = TouchData(),
    @SerializedName("gyroscopeTrack")
    val gyroscopeTrack: List<GyroscopeTrack> = emptyList(),
    @SerializedName("speedTrack")
    val speedTrack: List<SpeedTrack> = emptyList(),
    @SerializedName("clickAreaData")
    val clickAreaData: List<ClickAreaData> = emptyList(),
    @SerializedName("getPageExposureTime")
    val getPageExposureTime: GetPageExposureTime = GetPageExposureTime()
)
