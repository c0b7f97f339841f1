/*
 * Pairs a list of Touch entries with a time serialized as "t"; the defaults give an empty event.
 */
package com.youzan.mobile.account.model.login

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BehaviorTouchEvent @JvmOverloads constructor(
    @SerializedName("touches")
    val touches: List<Touch> = emptyList(),
    @SerializedName("t")
    val touchTime: Long = 0,
)
