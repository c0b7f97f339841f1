/*
 * Holds three optional lists of QR code strings, each null unless supplied.
 */
package com.zendador.max.common.utils

import androidx.annotation.Keep

@Keep
data class QRCodeList(
        val qrCodeWhiteList: List<String>? = null,
        val qrCodeWhiteListGroup: List<String>? = null,
        val qrCodeWhiteListPerson: List<String>? = null
)
