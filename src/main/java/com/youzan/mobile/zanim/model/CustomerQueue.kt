/*
 * Gson model of a customer queue: a total count plus a list of conversations that defaults to
 * empty.
 */
package com.youzan.mobile.zanim.model

import com.google.gson.annotations.SerializedName

data class CustomerQueue(
        @SerializedName("total")
        val total: Int,
        @SerializedName("data")
        val data: List<Conversation> = emptyList()
)
