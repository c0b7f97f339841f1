/*
 * Describes a click area through eight Int values, all defaulting to 0.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ClickAreaData @JvmOverloads constructor(
    @SerializedName("x")
    val x: Int = 0,
    @SerializedName("y")
    val y: Int = 0,
    @SerializedName("width")
    val width: Int = 0,
    @SerializedName("height")
    val height: Int = 0,
    @SerializedName("top")
    val top: Int = 0,
    @SerializedName("right")
    val right: Int = 0,
    @SerializedName("bottom")
    val bottom: Int = 0,
    @SerializedName("left")
    val left: Int = 0
)
