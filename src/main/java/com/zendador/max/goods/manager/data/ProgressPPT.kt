/*
 * Holds one task's status code with nullable name, progress, download link and number.
 */
package com.zendador.max.goods.manager.data

import androidx.annotation.Keep

@Keep
data class ProgressPPT(
    val fileName: String?,
    val taskStatusEnum: Int, //任务状态
    val downloadProgress: Int?,//下载进度
    val downloadLink: String?,//下载文件的链接地址
    val taskNo: String?//任务编号
)
