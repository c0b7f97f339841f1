/*
 * Gson-mapped key and value pair of a goods specification, carrying an id for both. GoodsItem
 * parses lists of these from its sku JSON.
 */
package com.youzan.mobile.zanim.frontend.orderquery

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GoodsSpecification(
        @SerializedName("k")
        val key: String?,
        @SerializedName("k_id")
        val keyId: String?,
        @SerializedName("v")
        val value: String?,
        @SerializedName("v_id")
        val valueId: String?
)
