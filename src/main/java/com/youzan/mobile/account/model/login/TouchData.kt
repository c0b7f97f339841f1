/*
 * Pairs the down and up touch events of one gesture, each read from JSON.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both events default to fresh instances, so an absent key never leaves them null.
 */
@Keep
data class TouchData @JvmOverloads constructor(
    @field:SerializedName("down")
    val down: BehaviorTouchEvent? = BehaviorTouchEvent(),
    @field:SerializedName("up")
    val up: BehaviorTouchEvent? = BehaviorTouchEvent()
)
