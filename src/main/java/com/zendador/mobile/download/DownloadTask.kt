/*
 * Handle to a download that may be shared; a listener registers with a priority, which defaults to
 * -1.
 */
package com.zendador.mobile.download

import androidx.annotation.Keep

@Keep
interface DownloadTask {


    fun cancel()

    fun registerListener(listener: DownloadListener, priority: Int = -1)

    fun unregisterListener(listener: DownloadListener)

    fun start()
}
