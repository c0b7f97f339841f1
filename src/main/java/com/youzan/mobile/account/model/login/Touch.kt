/*
 * Describes one touch point: its x and y position and its force, each defaulting to zero.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Touch @JvmOverloads constructor(
    @field:SerializedName("x")
    val x: Double = 0.0,
    @field:SerializedName("y")
    val y: Double = 0.0,
    @field:SerializedName("force")
    val force: Float = 0f
)
