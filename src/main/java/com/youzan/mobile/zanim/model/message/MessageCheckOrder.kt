package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of a "check_order" message: an order for the buyer to confirm. totalPrice is in cents.
 */
@Keep
data class MessageCheckOrder(
        @SerializedName("orderNumber")
        val orderNumber: String? = null,
        @SerializedName("goodsName")
        val goodsName: String? = null,
        @SerializedName("goodsImage")
        val goodsImage: String? = null,
        @SerializedName("goodsTotal")
        val goodsTotal: Int? = null,
        @SerializedName("totalPrice")
        val totalPrice: String? = null,
        @SerializedName("receiverName")
        val receiverName: String? = null,
        @SerializedName("receiverTel")
        val receiverTel: String? = null,
        @SerializedName("province")
        val province: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("district")
        val district: String? = null,
        @SerializedName("detail")
        val detail: String? = null
)
