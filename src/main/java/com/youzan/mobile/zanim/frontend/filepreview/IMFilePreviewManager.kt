/*
 * Maps remote document URLs, by suffix, to a local cache path, a MIME type, an icon and a readable
 * size, and routes a downloaded file to a viewer. getFilePath names each file by the MD5 hex of
 * its URL plus the matched suffix, and findFileByUrl and tempFileExistByUrl probe that same name.
 * previewFile tries the X5 reader first and otherwise opens FileChoosePreviewTypeActivity with the
 * FileInfo under FILE_INFO. All suffix checks are case-sensitive endsWith tests on the whole
 * string, so an upper-case suffix or a trailing query string matches none.
 */
package com.youzan.mobile.zanim.frontend.filepreview

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.text.TextUtils
import android.widget.Toast
import androidx.core.content.FileProvider
import com.youzan.mobile.zanim.R
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object IMFilePreviewManager {
    /**
     * Binary units: MB is 1,048,576 bytes and GB 1,073,741,824 bytes, the divisors used by
     * displayFileSize.
     */
    val KB = 1024L
    val MB = KB * 1024
    val GB = MB * 1024
    val FILE_INFO = "FILE_INFO"

    fun supportFileType(url: String): Boolean {
        var type = false
        // Only these five suffixes count; ".pptx" is not caught by ".ppt" because endsWith
        // compares the full ending.
        val suffix = arrayOf(".pdf", ".ppt", ".pptx", ".doc", ".docx")
        for (i in suffix.indices) {
            if (url.endsWith(suffix[i])) {
                type = true
                break
            }
        }

        return type
    }

    fun getFileSuffixByUrl(url: String): String {
        // Stays empty when no suffix matches, so getFilePath then yields a path with no extension.
        var suffix = ""
        val suffixList = arrayOf(".pdf", ".ppt", ".pptx", ".doc", ".docx")
        for (i in suffixList.indices) {
            if (url.endsWith(suffixList[i])) {
                suffix = suffixList[i]
                break
            }
        }

        return suffix
    }

    private fun getDataMimeType(url: String): String {
        // Stays empty for any other suffix, which makes openFile do nothing.
        var mimeType = ""
        when {
            url.endsWith(".pdf") -> mimeType = "application/pdf"
            (url.endsWith(".doc") || url.endsWith(".docx")) -> mimeType = "application/msword"
            (url.endsWith(".ppt") || url.endsWith(".pptx")) -> mimeType = "application/vnd.ms-powerpoint"
        }

        return mimeType
    }

    /**
     * Unknown types fall back to the doc icon.
     */
    fun getFileCoverByFileType(url: String): Int {
        return when {
            url.endsWith(".pdf") -> R.drawable.zanim_ic_file_pdf
            (url.endsWith(".doc") || url.endsWith(".docx")) -> R.drawable.zanim_ic_file_doc
            (url.endsWith(".ppt") || url.endsWith(".pptx")) -> R.drawable.zanim_ic_file_ppt
            else -> R.drawable.zanim_ic_file_doc
        }
    }

    /**
     * Returns the 32-character lower-case hex of the MD5 of the UTF-8 bytes, so one URL always
     * maps to one file name.
     */
    fun md5(content: String): String {
        val hash: ByteArray
        try {
            hash = MessageDigest.getInstance("MD5").digest(content.toByteArray(Charset.forName("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Huh, MD5 should be supported?", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("Huh, UTF-8 should be supported?", e)
        }

        val hex = StringBuilder(hash.size * 2)
        for (b in hash) {
            // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints "ff"
            // rather than a negative value.
            val i = (b.toInt() and 0xFF)
            // Pads values below 16 so each byte takes two characters, e.g. 10 prints "0a".
            if (i < 0x10) hex.append('0')
            hex.append(Integer.toHexString(i))
        }

        return hex.toString()
    }

    /**
     * file save path:  /sdcard/youzan/IM/download/file/
     */
    private val fileSaveRootPath: String
        get() = Environment.getExternalStorageDirectory().toString() + "/youzan/IM/download/file/"

    /**
     * @return real file path for download or transfer
     */
    fun getFilePath(remoteUrl: String): String {
        // For a URL ending in ".pdf" the result is the save folder, the URL's MD5 hex, then
        // ".pdf".
        return fileSaveRootPath + md5(remoteUrl) + getFileSuffixByUrl(remoteUrl)
    }

    /**
     * Picks the largest unit the size reaches: 1536 gives "1.5 KB", 150 MB gives "150 MB" because
     * values over 100 drop the decimal, and 500 gives "500 B"; GB always keeps one decimal.
     */
    fun displayFileSize(size: Long): String {
        return when {
            size >= GB -> {
                val result = size.toFloat() / GB
                String.format("%.1f GB", result)
            }
            size >= MB -> {
                val result = size.toFloat() / MB
                String.format(if (result > 100) "%.0f MB" else "%.1f MB", result)
            }
            size >= KB -> {
                val result = size.toFloat() / KB
                String.format(if (result > 100) "%.0f KB" else "%.1f KB", result)
            }
            else -> String.format("%d B", size)
        }
    }

    fun tempFileExistByUrl(url: String): Boolean {
        val filePath = getFilePath(url)
        // A partial download is looked for as the final path with ".temp" appended.
        val path = "$filePath.temp"
        val tempFile = File(path)
        return tempFile.isFile && tempFile.exists()
    }

    /**
     * @return if not exist, will be null.
     */
    fun findFileByUrl(remoteUrl: String): String? {
        val filePath = getFilePath(remoteUrl)
        val file = File(filePath)
        // Returns the path only for a regular file; a directory there counts as missing.
        return if (file.isFile && file.exists()) filePath else null
    }

    internal fun previewFileByOtherApp(context: Context, fileInfo: FileInfo) {
        val intent = Intent(context, FileChoosePreviewTypeActivity::class.java)
        intent.putExtra(FILE_INFO, fileInfo)
        context.startActivity(intent)
    }

    fun openFile(context: Context, filePath: String) {
        try {
            val mimeType = getDataMimeType(filePath)
            // A file with no known MIME type is skipped silently, without the toast.
            if (!TextUtils.isEmpty(mimeType)) {
                // 打开文件
                val resultIntent = Intent()
                // Required when context is not an Activity, since starting an activity from other
                // contexts needs a new task.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 这行代码提供对其他应用程序读取包含在Intent中的URI的权限
                resultIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                resultIntent.action = Intent.ACTION_VIEW
                // The authority must match the provider declared as the package name plus
                // ".fileProvider"; a mismatch or a path outside its roots throws into the toast
                // below.
                val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName + ".fileProvider", File(filePath))
                resultIntent.setDataAndType(uri, mimeType)
                // If no installed app handles the type this throws, and the toast is shown.
                context.startActivity(resultIntent)
                Intent.createChooser(resultIntent, "请选择相应的软件打开该附件！")
            }
        } catch (e: Exception) {
            Toast.makeText(context, "文件无法打开，请选择相应软件打开！", Toast.LENGTH_SHORT).show()
        }
    }

    fun previewFile(context: Context, fileInfo: FileInfo) {
        val x5Open = X5Manager.x5OpenEnable()

        if (x5Open) {
            //open by tencent x5
            try {
                // A null localPath makes the !! throw here, which the catch also turns into the
                // fallback.
                X5Manager.openFileReader(context, fileInfo.localPath!!)
            } catch (e: Exception) {
                previewFileByOtherApp(context, fileInfo)
            }
        } else {
            // Without a ready X5 core the in-app chooser screen is used directly.
            previewFileByOtherApp(context, fileInfo)
        }
    }
}
