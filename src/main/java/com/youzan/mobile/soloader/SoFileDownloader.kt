/*
 * Downloads native library files from their CDN URLs on a single background thread, unzips
 * archives in place when needed, and reports each outcome to the SDK. download() refuses to start
 * a batch while another is running, using the isDownloading flag. It submits one DownloadTask per
 * config and gathers the results in a shared list. When that list reaches the batch size, it calls
 * the batch callback and clears the flag. Each task removes stale files, streams the HTTP body to
 * disk, records tracker events, and then calls its single callback exactly once.
 */
package com.youzan.mobile.soloader

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * so download
 */
object SoFileDownloader {

    /**
     * Pairs a config with whether its download, plus any unzip, finished without error.
     */
    data class DownloadResult(val config: SoFileConfig, val success: Boolean)

    interface SingleDownloadCallback {
        fun onSingleFinish(result: DownloadResult)
    }

    interface DownloadTasksCallback {
        fun onFinish(results: List<DownloadResult>)
    }

    /**
     * Volatile because download() sets it on the caller's thread, while the executor thread clears
     * it when a batch completes.
     */
    @Volatile
    private var isDownloading = false
    /**
     * Runs one download on the executor thread. The outcome always reaches onFinish, because the
     * transfer is wrapped so that every failure ends as a false result.
     */
    class DownloadTask(private val config: SoFileConfig,
                       private val path: String,
                       private val onFinish: SingleDownloadCallback): Runnable {
        override fun run() {
            var result = true
            val url = config.soCdnUrl
            val libName = config.soName
            // Zip configs download to the target path with ".zip" appended, so "a/lib.so" is
            // fetched as "a/lib.so.zip" and then unzipped beside it.
            var finalPath = path
            if (config.fileType == "zip") {
                finalPath += ".zip"
            }

            "Start download $libName, target path:$path"
            ZanSoLoaderSDK.tracker?.track(
                    "so_loader_download_start",
                    mapOf("libName" to libName)
            )
            // Both the archive path and the target path are cleared, so a file left by an earlier
            // attempt cannot stay next to the new download.
            deleteFile(finalPath)
            deleteFile(path)
            var connection: HttpURLConnection? = null
            var inputStream: InputStream? = null
            try {
                var exception: Exception? = null
                try {
                    connection = URL(url).openConnection() as HttpURLConnection
                    // The 30000 ms limit applies to establishing the connection.
                    connection.connectTimeout = 30000
                    connection.requestMethod = "GET"
                    connection.connect()
                    val responseCode = connection.responseCode
                    // Any code other than 200 counts as a failure, including other 2xx codes. This
                    // is tracked as http_request_failed and sets no exception.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        ZanSoLoaderSDK.tracker?.track(
                                "so_loader_download_failed",
                                mapOf(
                                        "libName" to libName,
                                        "type" to "http_request_failed",
                                        "code" to responseCode.toString()
                                ))
                        result = false
                    } else {
                        var fileOutputStream: FileOutputStream? = null
                        inputStream = connection.inputStream
                        fileOutputStream = (FileOutputStream(finalPath))
                        val buffer = ByteArray(1024)
                        var length = inputStream.read(buffer)
                        while (length != -1) {
                            fileOutputStream.write(buffer, 0, length)
                            length = inputStream.read(buffer)
                        }
                        fileOutputStream.flush()
                        fileOutputStream.close()
                    }
                } catch (e: Exception) {
                    result = false
                    exception = e
                }
                // a failed response code skips both the success and the exception reporting
                if (exception == null && result) {
                    try {
                        "${config.soName} download success"
                        if (config.fileType == "zip") { // unzip, and delete zip file
                            "download finish $finalPath and start unzip to $path"
                            // Extraction writes into the archive's parent directory. The
                            // download-success record is written only on this zip path, and the
                            // archive is removed afterwards.
                            if (SoFileDownloader.unzipFile(finalPath)) {
                                ZanSoLoaderSDK.setFileDownloadSuccess(config.soName, config.version)
                                deleteFile(finalPath)
                            } else {
                                result = false
                                // Throwing sends the unzip failure to the catch below, so it is
                                // tracked with the exception event type rather than as a success.
                                throw IOException("unzip $finalPath failed")
                            }
                        }
                        ZanSoLoaderSDK.tracker?.track(
                                "so_loader_download_success",
                                mapOf(
                                        "libName" to config.soName,
                                        "fileType" to config.fileType
                                )
                        )
                    } catch (e: Exception) {
                        exception = e
                    }
                }
                // Reached for failures of the request, the transfer and the unzip step. A non-200
                // response has already been reported and leaves this null.
                if (exception != null) {
                    "${config.soName} download failed"

                    ZanSoLoaderSDK.tracker?.track(
                            "so_loader_download_failed",
                            mapOf(
                                    "libName" to libName,
                                    "type" to "http_request_exception",
                                    "message" to exception.message.toString()
                            ))
                }
            } finally {
                connection?.disconnect()
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            val file = File(path)
            "Download ${config.soName} finish, file path:$path, file size: ${file.length()}"
            // Called on every path, success or failure. This matters because the batch is only
            // considered complete once it has counted one result per config.
            onFinish.onSingleFinish(DownloadResult(config, result))
        }
    }

    /**
     * Deletes the file only if it exists and swallows any error, so a failed delete never aborts a
     * task.
     */
    private fun deleteFile(filePath: String) {
        try {
            val file = File(filePath)
            if (file.exists() && file.delete()) {
                "delete file $filePath success"
            }
        } catch (e: Exception) {
            "delete file $filePath failed"
        }
    }

    /**
     * A single worker runs the tasks one at a time in submission order. The shared results list is
     * therefore appended only from that thread.
     */
    private val executor: ExecutorService by lazy {
        Executors.newSingleThreadExecutor()
    }

    /**
     * Returns false when the archive is missing or when extraction throws. Otherwise it returns
     * true.
     */
    private fun unzipFile(zipFilePath: String): Boolean {
        val zipFile = File(zipFilePath)
        if (!zipFile.exists()) {
            return false
        }
        ("unzip file path=${zipFile.parent}, fileName:${zipFile.name} size: ${zipFile.length()}")
        try {
            ZipUtils.unzip(zipFile.parent, zipFile.name)
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    @Synchronized
    internal fun download(configs: List<SoFileConfig>, callback: DownloadTasksCallback) {
        // A call made while a batch is active, or while offline, returns without ever invoking the
        // callback.
        if (isDownloading || !ZanSoLoaderSDK.isOnLine()) {
            return
        }
        "Download tasks start, size is ${configs.size}"
        isDownloading = true
        try {
            val results = mutableListOf<DownloadResult>()
            val singleCallback =
                    object : SingleDownloadCallback {
                        override fun onSingleFinish(result: DownloadResult) {
                            val libName = result.config.soName ?: ""
                            if (result.success) {
                                // LOAD_SUCCESS requires both the loadAfterDownload flag and a
                                // successful load. A failed load still falls back to
                                // DOWNLOAD_SUCCESS.
                                if (result.config.loadAfterDownload
                                        && ZanSoLoaderSDK.loadLibrary(result.config.soName)) {
                                    ZanSoLoaderSDK.setSoStatus(
                                            result.config.soName,
                                            ZanSoLoaderSDK.SoStatus.LOAD_SUCCESS
                                    )
                                } else {
                                    ZanSoLoaderSDK.setSoStatus(
                                            result.config.soName,
                                            ZanSoLoaderSDK.SoStatus.DOWNLOAD_SUCCESS
                                    )
                                }
                                "$libName download success"
                            } else {
                                "${result.config.soName} download failed"
                            }
                            results.add(result)
                            // With three configs, the batch callback fires on the third result,
                            // whether that result succeeded or not. An empty list submits no
                            // tasks, so this point is never reached and the flag stays set.
                            if (results.size == configs.size) {
                                callback.onFinish(results)
                                isDownloading = false
                            }
                        }
                    }
            configs.forEach {
                val task = DownloadTask(it,
                                        ZanSoLoaderSDK.getSOFilePath(it.soName),
                                        singleCallback)
                executor.submit(task)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            isDownloading = false
        }
    }
}
