package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A shipping address of an order, as in a modify-order ("card_text") message.
 */
@Keep
data class OrderShippingAddress(
        @SerializedName("address_id")
        val addressId: Long = 0L,
        @SerializedName("receiver_name")
        val receiverName: String = "",
        @SerializedName("receiver_tel")
        val receiverTel: String = "",
        @SerializedName("country")
        val country: String = "",
        @SerializedName("province")
        val province: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("district")
        val district: String = "",
        @SerializedName("detail")
        val detail: String = "",
        @SerializedName("postal_code")
        val postalCode: String = ""
)
