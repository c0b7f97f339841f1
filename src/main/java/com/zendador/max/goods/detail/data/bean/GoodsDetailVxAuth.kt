/*
 * Carries five nullable string statuses and one nullable Boolean flag, and @Keep preserves these
 * names under shrinking.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsDetailVxAuth(
    val allAuthed: String?,
    val bindPidStatus: String?,
    val exclusiveAuthStatus: String?,
    val shopWindowAuthStatus: String?,
    val weChatLoginStatus: String?,
    val autoSyncChannel: Boolean?
)
