/*
 * Gson model for the shop QR code URL, read from qrcode_url and possibly null.
 */
package com.youzan.mobile.zanim.frontend.conversation.remote

import com.google.gson.annotations.SerializedName

data class QrCode(
    @SerializedName("qrcode_url") val qrCode: String?
)
