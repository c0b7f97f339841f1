package com.youzan.mobile.zanim.util

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import java.util.concurrent.Executors

object MediaUtils {

    interface OnLoadVideoImageListener {
        fun onLoadImage(file: File)
    }

    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Seconds as "mm:ss" (or "h:mm:ss" from an hour on).
     */
    @JvmStatic
    fun getTime(seconds: Long): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.getDefault(), "%d:%02d:%02d", h, m, s)
        else String.format(Locale.getDefault(), "%02d:%02d", m, s)
    }

    @JvmStatic
    fun getTime(seconds: Int): String = getTime(seconds.toLong())

    /**
     * The size of a file in bytes, 0 when it does not exist.
     */
    @JvmStatic
    fun getFileSize(file: File): Long = if (file.exists() && file.isFile) file.length() else 0L

    /**
     * Grabs the first frame of a local video into a JPEG beside it and reports the file; nothing
     * is reported when no frame can be read.
     */
    @JvmStatic
    fun getImageForVideo(videoPath: String, listener: OnLoadVideoImageListener) {
        executor.execute {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(videoPath)
                val frame: Bitmap = retriever.frameAtTime ?: return@execute
                val out = File(File(videoPath).parentFile, File(videoPath).nameWithoutExtension + "_thumb.jpg")
                FileOutputStream(out).use { frame.compress(Bitmap.CompressFormat.JPEG, 80, it) }
                listener.onLoadImage(out)
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    retriever.release()
                } catch (ignore: Exception) {
                }
            }
        }
    }
}
