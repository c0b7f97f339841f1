/*
 * Gson-mapped wrapper for the order list under "items". The list is null when that key is absent.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OrderQuery(
        @SerializedName("items")
        val orderItems: List<OrderItem>?
)
