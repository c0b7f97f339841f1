/*
 * Listener that SimpleDownload adds to each new task; when the task fails or succeeds, it removes
 * the task's entry from the shared tasks map, and it ignores start and progress.
 */
package com.zendador.mobile.download

internal class TaskRemovingListener(private val key: String) : DownloadListener {
    override fun onStart() {}

    override fun onError(message: String?, throwable: Throwable?) {
        // Locks the same map as download, so a removal cannot interleave with a lookup or an
        // insert.
        synchronized(SimpleDownload.tasks) { SimpleDownload.tasks.remove(key) }
    }

    override fun onProgress(total: Long, downloadContentLength: Long) {

    }

    override fun onSuccess() {
        synchronized(SimpleDownload.tasks) { SimpleDownload.tasks.remove(key) }
    }
}
