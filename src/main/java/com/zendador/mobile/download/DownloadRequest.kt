/*
 * Describes one download. generateKey takes the MD5 of the url followed by the file's absolute
 * path and returns it as lowercase hex, so an equal url and path give the same task key. A null
 * file adds nothing, so only the url is hashed.
 */
package com.zendador.mobile.download

import androidx.annotation.Keep
import okio.ByteString.Companion.encodeUtf8
import java.io.File

@Keep
data class DownloadRequest(
    var url: String = "",//下载链接
    var file: File? = null,//存储文件
    var forceDownloadWhenExists: Boolean = true, //强制下载，是一个覆盖行为
    var progressMinPercent: Double = 0.5,//进度间隔百分比
) {

    fun generateKey(): String {
        // 以 url 和文件路径生成摘要，作为任务的 key
        return "$url${file?.absolutePath ?: ""}".encodeUtf8().md5().hex()
    }
}
