package com.zendador.max.goods.detail.adapter

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Entry(
    // picture or video url
    val url: String?,
    // video thumbnail
    val thumbnail: String? = null,
    // multi type
    val itemType: Int = ITEM_PIC
) : Serializable {

    companion object {
        const val ITEM_PIC = 1
        const val ITEM_VIDEO = 2
    }

}
