/*
 * Maps a snake_case JSON reception summary through Gson into camelCase fields, with every count
 * defaulting to 0 in Kotlin constructor calls.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class Reception(
        @SerializedName("reception_num")
        val receptionNumber: Int = 0,
        @SerializedName("receive_number_max")
        val maxNumber: Int = 0,
        @SerializedName("inactive_num")
        val inactiveNum: Int = 0,
        @SerializedName("waiting_total")
        val waitingNumber: Int = 0
)
