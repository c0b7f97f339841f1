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
        val receiverName: String? = null,
        @SerializedName("receiver_tel")
        val receiverTel: String? = null,
        @SerializedName("country")
        val country: String? = null,
        @SerializedName("province")
        val province: String? = null,
        @SerializedName("city")
        val city: String? = null,
        @SerializedName("district")
        val district: String? = null,
        @SerializedName("detail")
        val detail: String? = null,
        @SerializedName("postal_code")
        val postalCode: String? = null
)
