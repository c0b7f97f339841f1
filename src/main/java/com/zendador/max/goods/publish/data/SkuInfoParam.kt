package com.zendador.max.goods.publish.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Serializable so the param can travel in a Bundle or Intent between screens.
 */
@Keep
data class SkuInfoParam(
    // VID
    var vid: Long? = null,
    var price: Long? = null,
    // KID
    var kid: Long? = null,
    var stockNum: Int? = null,
    // 图片ID
    var cdnId: Long? = null,
    var value: String? = null,
    // 规格名
    var key: String = DEFAULT_KEY,
    // 图片链接
    var picture: String? = null,
    var skuId: Long? = null,
) : Serializable {
    companion object {
        const val DEFAULT_KEY = "规格"
    }

    /**
     * Copies only cdnId (as id) and picture (as url); other fields are not carried over.
     */
    fun toPictureInfoParam(): PictureInfoParam {
        return PictureInfoParam(id = cdnId, url = picture)
    }
}
