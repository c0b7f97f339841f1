/*
 * Groups two data classes for poster templates and user posters; ids default to 0 and strings to
 * null, so empty instances are valid.
 */
package com.zendador.max.goods.poster.data

import androidx.annotation.Keep

class PosterToolsModel {
    /**
     * 商品分享模版
     */
    @Keep
    data class PosterTemplate(
        val id: Int? = 0,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val templateCode: String? = null,
        val targetKey: String? = null
    )

    /**
     * 用户分享文案
     */
    @Keep
    data class UserPoster(
        val id: Int? = 0,
        val posterData: String? = null,
        val title: String? = null,
        val thumbnailImage: String? = null,
        val templateCode: String? = null,
        val posterImage: String? = null,
        val targetKey: String? = null
    )
}
