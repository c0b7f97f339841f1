/*
 * Holds a course item's nullable share fields.
 */
package com.zendador.max.academy.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson maps path to the JSON key weAppUrl.
 */
@Keep
data class ShareInfoDTO(
    val cover: String? = null,
    val description: String? = null,
    val title: String? = null,
    @SerializedName("weAppUrl")
    val path: String? = null,
)
