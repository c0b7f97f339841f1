/*
 * Small downloader that shares tasks. Requests with the same generateKey reuse one
 * FileDownloadTask from the tasks map, and the new listener is added to it. Each new task gets a
 * TaskRemovingListener, which drops the task from the map on success or error, so a later
 * identical request builds a fresh task. A single OkHttpClient is built when first needed unless
 * init supplies one, and every task receives the main-looper Handler.
 */
package com.zendador.mobile.download

import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import androidx.annotation.Keep
import com.youzan.mobile.networkhook.OkHttpHooker
import unnamed.FileDownloadTask
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * 简易下载模块，仅作简单的文件下载。
 */
@Keep
object SimpleDownload {
    private var okhttp: OkHttpClient? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Shared with TaskRemovingListener; every access locks on this map.
     */
    internal val tasks = ArrayMap<String, FileDownloadTask>()

    fun init(config:Config){
        okhttp = config.okhttp
    }

    //保证线程安全
    @Synchronized
    fun getOkhttpClient(): OkHttpClient {
        // Builds the default client on first use and stores it; the method lock stops two threads
        // from building two clients at once.
        return okhttp ?: OkHttpHooker.hook(OkHttpClient.Builder())
            .retryOnConnectionFailure(true)
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
            .apply {
                okhttp = this
            }
    }

    /**
     * 重用DownloadTask
     *
     * **注意**:同一请求（url 与存储文件）重用同一个DownloadTask
     */
    fun download(request: DownloadRequest, listener: DownloadListener): DownloadTask {
        val key = request.generateKey()
        // The lookup and the insert run as one locked step, so two threads that ask for the same
        // key get the same task.
        synchronized(tasks) {
            val existing = tasks[key]
            if (existing != null) {
                // A listener that joins an existing task gets priority 0, while the first listener
                // of a new task gets the default -1.
                existing.registerListener(listener, 0)
                return existing
            }
            val task = FileDownloadTask(request, handler)
            task.registerListener(listener)
            // The task is not started here, so the caller must call start on it.
            task.registerListener(TaskRemovingListener(key), -1) // 完成后移除Task
            tasks.put(key, task)
            return task
        }
    }

    @Keep
    class Config(
        var okhttp:OkHttpClient? = null
    )
}
