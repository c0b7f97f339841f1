/*
 * Holds a Base64 image string with a business logo and name.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class QrCodeObj(
    var imageBase64: String? = null,
    var businessLogo: String? = null,
    var businessName: String? = null
)
