/*
 * Serializable share data whose two getters fall back to other fields when blank.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ShareVo(
    val width: Int = 320,
    val height: Int = 240
) : Serializable {
    /**
     * A null or blank stored value reads back as title instead.
     */
    var shareText: String? = ""
        get() = if (field.isNullOrBlank()) title else field

    var title: String = ""
    var img: String? = ""
    var weappCardUri: String = ""
    var qrcode: String = ""
    var weAppUrl: String = ""
    var shareTitle: String = ""
    var imgUrl: String? = ""
        get() {
            // A blank imgUrl yields img, or weappCardUri when img is also blank.
            if (field.isNullOrBlank()) {
                return if (img.isNullOrBlank()) {
                    weappCardUri
                } else {
                    img
                }
            }
            return field
        }
    var poster: String = ""
}
