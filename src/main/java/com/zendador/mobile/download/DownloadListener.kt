/*
 * Callbacks for one download; SimpleDownload can attach several listeners, each with a priority,
 * to one shared task.
 */
package com.zendador.mobile.download

import androidx.annotation.Keep

@Keep
interface DownloadListener {

    /**下载开始*/
    fun onStart()
    /**下载错误*/
    fun onError(message:String?,throwable: Throwable?)

    /**下载进度*/
    fun onProgress(total:Long, downloadContentLength:Long)

    /**下载结束*/
    fun onSuccess()
}
