package com.youzan.mobile.zanim.model.message

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Content of a "petty_cash_payment" message.
 */
@Keep
data class MessageCashPayment(
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("amount")
        val amount: String? = null
)
