/*
 * Holds a grass list id, title, alias string and client flags as one serializable value, with
 * every field optional or defaulted.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class H5proxyGrassObj(
    /**
     * 拔草列表页面id
     */
    var grassListId: String? = null,
    var grassTitle: String? = null,
    var client: String = "app",
    var needQrcode: Int = 0,
    var isGuangMax: Int = 1,
    var from: String? = null,
    val aliasListStr: String? = null
  ) : Serializable
// 拔草列表页面id,grassListId
