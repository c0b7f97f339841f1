/*
 * Gson model with a call flag defaulting to false and an optional receptionist defaulting to null.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class NextReceiver(
        @SerializedName("call")
        var call: Boolean = false,
        @SerializedName("receptionist")
        var receptionist: String? = null
)
