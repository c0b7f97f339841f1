/*
 * Three floats and a Long stored as keys x, y, z and t, with now mapped to t; @JvmOverloads lets
 * Java callers omit trailing arguments.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SpeedTrack @JvmOverloads constructor(
  @SerializedName(value = "x")
  val x: Float = 0f,
  @SerializedName(value = "y")
  val y: Float = 0f,
  @SerializedName(value = "z")
  val z: Float = 0f,
  @SerializedName(value = "t")
  val now: Long = 0
)
