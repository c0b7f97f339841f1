/*
 * Manages chat media files in a chatfiles folder under external storage. It downloads into that
 * folder through the shared HTTP client, finds cached files by name, renames and deletes them,
 * copies streams to disk and compresses bitmaps. Lookups match the text after the last slash taken
 * by getExtensionFile, and image lookups use the base name from getFileName.
 */
package com.youzan.mobile.zanim.util

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.youzan.mobile.zanim.Factory
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object DownloadUtils {

    /**
     * Returns true whenever a regular file existed, whatever delete returns. The MediaStore video
     * rows removed are those whose DATA equals the name after the last slash.
     */
    fun deleteSingleFile(context: Context, filePath: String): Boolean {
        var flag = false
        val extensionFile = getExtensionFile(filePath)
        val file = File(filePath)
        if (file.exists() && file.isFile) {
            file.delete()
            val resolver = context.contentResolver
            resolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Video.Media.DATA + "=?",
                listOf(extensionFile).toTypedArray()
            )
            flag = true
        }
        return flag
    }

    /**
     * The call is enqueued, so this returns at once and results arrive through DownloadCallback.
     */
    fun downLoad(url: String, destFileDir: String, listener: DownloadListener) {
        val q = Request.Builder().url(url).build()
        Factory.get().httpClient().newCall(q).enqueue(DownloadCallback(listener, destFileDir))
    }

    /**
     * Gives "b.mp4" for "a/b.mp4", and an empty string when there is no slash.
     */
    fun getExtensionFile(pathName: String): String {
        val index = pathName.lastIndexOf("/")
        return if (index != -1) pathName.substring(index + 1) else ""
    }

    /**
     * 获取本地图片文件的全路径
     */
    fun getFileImgUrl(url: String): String {
        // Finds the URL's base name with a .png, .webp or .jpg suffix and returns the first match
        // in listing order.
        val fileName = getFileName(url)
        val filePath = File(getVideoPath())
        if (!filePath.exists()) filePath.mkdir()
        val files = filePath.listFiles() ?: return ""
        val img1 = "$fileName.png"
        val img2 = "$fileName.webp"
        val img3 = "$fileName.jpg"
        // listFiles() may return null if the folder can't be read, in which case "" is returned;
        // getFileUrl checks for this too.
        for (file in files) {
            val temp = getExtensionFile(file.path)
            if (img1 == temp || img3 == temp || img2 == temp) {
                return file.absolutePath
            }
        }
        return ""
    }

    /**
     * 获取Url的文件名
     */
    fun getFileName(pathName: String): String {
        // A dot before the last slash is ignored, so "dir/name.mp4" and "name.mp4" give "name",
        // while "a.b/c" gives an empty string.
        val beginIndex = pathName.lastIndexOf("/")
        val endIndex = pathName.lastIndexOf(".").takeIf { it > beginIndex } ?: -1
        return if (beginIndex != -1 && endIndex != -1)
            pathName.substring(beginIndex + 1, endIndex)
        else if (endIndex != -1)
            pathName.substring(0, endIndex)
        else
            ""
    }

    /**
     * 获取全路径名称
     */
    fun getFileUrl(url: String): String {
        val file = getExtensionFile(url)
        val filePath = File(getVideoPath())
        if (!filePath.exists()) filePath.mkdir()
        val files = filePath.listFiles()
        if (files != null) {
            for (f in files) {
                val temp = getExtensionFile(f.path)
                if (file == temp) {
                    return f.absolutePath
                }
            }
        }
        return ""
    }

    fun getVideoPath(): String {
        return Environment.getExternalStorageDirectory().path + File.separator + "chatfiles"
    }

    /**
     * Renames the cached copy of oldFilePath to newPath's name in the same folder. It returns true
     * at once if the names already match. It returns false if the old file is not cached or the
     * new name already is, and otherwise returns renameTo's result.
     */
    fun interactionName(oldFilePath: String, newPath: String): Boolean {
        if (TextUtils.isEmpty(oldFilePath)) return false
        if (getExtensionFile(oldFilePath) == getExtensionFile(newPath)) return true
        val oldPath = getFileUrl(oldFilePath)
        if (oldPath.isEmpty()) return false
        if (getFileUrl(newPath).isNotEmpty()) return false
        val file = File(oldPath)
        return file.renameTo(File(file.parent, getExtensionFile(newPath)))
    }

    fun streamToFile(filePath: String, inputStream: InputStream?): Boolean {
        if (inputStream == null) return false
        var result = false
        var fileOutputStream: FileOutputStream? = null
        var inputBuffer: BufferedInputStream? = null
        try {
            // Returns true only after the whole stream is copied, and an IOException mid-copy
            // leaves a partial file. Closing the buffered wrapper also closes the caller's stream.
            fileOutputStream = FileOutputStream(filePath)
            inputBuffer = BufferedInputStream(inputStream)
            val buffer = ByteArray(1024)
            var len = 0
            while (true) {
                len = inputBuffer.read(buffer)
                if (len != -1) {
                    fileOutputStream.write(buffer, 0, len)
                } else {
                    break
                }
            }
            result = true
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // errors while closing are ignored
            try {
                fileOutputStream?.flush()
                fileOutputStream?.close()
                inputBuffer?.close()
            } catch (e: Throwable) {
            }
        }
        return result
    }

    fun toCompress(bitmap: Bitmap): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // While the JPEG exceeds 1,048,576 bytes it is re-encoded at the current quality, then the
        // quality drops by 10. So the first retry repeats 100 before trying 90, 80 and so on.
        var quality = 100
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        while (outputStream.size() > (1024 * 1024)) {
            outputStream.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            quality -= 10
        }
        return outputStream.toByteArray()
    }

    /**
     * DownloadCallback calls onStartDownload, then onProgress per chunk, then onFinishDownload. It
     * calls onFail instead on an HTTP error status or a failed copy.
     */
    interface DownloadListener {
        /**
         * 下载成功，在主线程
         */
        fun onFinishDownload()

        /**
         * 下载进度，在下载线程
         */
        fun onProgress(progress: Int)

        /**
         * 下载失败，在主线程
         */
        fun onFail(e: String)

        /**
         * 开始下载，在主线程
         */
        fun onStartDownload()
    }
}
