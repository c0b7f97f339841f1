/*
 * Keeps a map from download URL to task id, created lazily on first use. It answers whether a
 * partial download exists by asking IMFilePreviewManager for a temp file.
 */
package com.youzan.mobile.zanim.frontend.filepreview

import android.content.Context

object IMFileDownloadManager {
    private var _downloadMap: MutableMap<String, Int>? = null
    private val downloadMap: MutableMap<String, Int>
        get() {
            if (_downloadMap == null) {
                _downloadMap = HashMap()
            }
            return _downloadMap!!
        }

    fun setup(context: Context) {
    }

    fun getTaskIdByUrl(url: String?): Int? {
        return downloadMap[url]
    }

    fun saveTask(url: String, id: Int) {
        // Removing first means that saving a URL twice keeps only the latest id.
        removeTask(url)
        downloadMap[url] = id
    }

    fun removeTask(url: String): Int? {
        return downloadMap.remove(url)
    }

    fun pauseDownloadTask(url: String?) {
        val id = getTaskIdByUrl(url) ?: return

    }

    fun isPartDownload(url: String?): Boolean {
        return IMFilePreviewManager.tempFileExistByUrl(url.orEmpty())
    }
}
