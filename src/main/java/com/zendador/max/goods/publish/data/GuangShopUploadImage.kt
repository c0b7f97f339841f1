/*
 * Pairs an uploaded image response with a checked flag; both default to null.
 */
package com.zendador.max.goods.publish.data

import androidx.annotation.Keep
import com.zendador.max.upload.bean.UploadImgRsp

@Keep
data class GuangShopUploadImage(
    val checked: Boolean? = null,
    val bean: UploadImgRsp? = null,
)
