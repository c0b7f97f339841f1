/*
 * Saves a picture from a URL to a file and reports to a DownloadListener. download picks the
 * target file, builds a DownloadRequest and starts the task before returning it. saveToGallery
 * points download at the gallery folder and wraps the listener, so the scan runs before the caller
 * hears of success.
 */
package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import com.zendador.mobile.download.DownloadListener
import com.zendador.mobile.download.DownloadRequest
import com.zendador.mobile.download.DownloadTask
import com.zendador.mobile.download.SimpleDownload
import java.io.File

/**
 * Downloads pictures by URL through SimpleDownload: into the app's own pictures folder, or into the
 * public gallery (DCIM/<package>), after which the media scanner is told of the file.
 */
object PictureDownloader {

    fun download(url: String, listener: DownloadListener, force: Boolean = true, file: File? = null): DownloadTask {
        val app = AppContextHolder.getApplication()
        // getExternalFilesDir returns null when shared storage is unavailable; the picture then
        // goes to the internal files folder.
        val target = file ?: File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: app.filesDir, fileName(url))
        val request = DownloadRequest()
        request.url = url
        request.file = target
        // When true, a file that already exists at the target is downloaded again.
        request.forceDownloadWhenExists = force
        val task = SimpleDownload.download(request, listener)
        task.start()
        return task
    }

    fun saveToGallery(context: Context, url: String, listener: DownloadListener, force: Boolean): DownloadTask {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.packageName)
        val file = File(dir, fileName(url))
        return download(url, object : DownloadListener {
            override fun onStart() = listener.onStart()
            override fun onError(message: String?, throwable: Throwable?) = listener.onError(message, throwable)
            override fun onProgress(total: Long, downloadContentLength: Long) = listener.onProgress(total, downloadContentLength)
            override fun onSuccess() {
                // A null MIME type lets the scanner infer the type from the extension; no
                // completion callback is awaited.
                MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
                listener.onSuccess()
            }
        }, force, file)
    }

    /** The picture's file name: the digest of its URL, with the URL's extension (jpg when it has none). */
    private fun fileName(url: String): String {
        // Example: a/b.png?x=1 gives b.png, so png; a/b has no dot and falls back to jpg, as does
        // an extension longer than four characters. The digest covers the whole URL, query
        // included.
        val last = url.substringBefore('?').substringAfterLast('/')
        val ext = last.substringAfterLast('.', "").takeIf { it.length in 1..4 } ?: "jpg"
        return Md5Utils2.md5(url) + "." + ext
    }
}
