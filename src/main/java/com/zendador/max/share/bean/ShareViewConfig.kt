/*
 * Optional share-view settings; every field defaults to null when omitted.
 */
package com.zendador.max.share.bean

import androidx.annotation.Keep

@Keep
data class ShareViewConfig(
    val platformList: List<ShareChannel>? = null,
    val title: String? = null,
    val subTitleTip: String? = null
)
