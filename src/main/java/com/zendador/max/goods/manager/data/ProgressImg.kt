/*
 * Holds an image download's status, nullable progress and nullable URL list.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class ProgressImg(
    val fileName: String?,
    val downloadStatus: Int,//下载状态
    val downloadProgress: Int?,//下载进度
    val urls:List<String>?//图片的链接地址列表
)
