/*
 * One gyroscope sample with Float values x, y and z and a Long time; in Kotlin the time field is
 * named now, but it is serialized as "t".
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GyroscopeTrack @JvmOverloads constructor(
    @SerializedName("x")
    val x: Float = 0F,
    @SerializedName("y")
    val y: Float = 0F,
    @SerializedName("z")
    val z: Float = 0F,
    @SerializedName("t")
    val now: Long = 0
)
