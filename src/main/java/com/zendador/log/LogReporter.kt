/*
 * Sets up online and offline log uploading from one Config and runs upload work on the io
 * coroutine scope. init stores the config, uses or builds an OkHttpClient, creates the SkyLogCache
 * and the offline LogUploader, then schedules an app-info upload and an offline check after 60
 * seconds. checkNeedUploadOfflineLog and manualUploadLog return early until init has stored a
 * config; otherwise they launch the uploader call in the background, so callers do not block.
 */
package com.zendador.log

import android.app.Application
import androidx.annotation.Keep
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import unnamed.AppScopes
import com.youzan.mobile.networkhook.OkHttpHooker
import okhttp3.OkHttpClient
import unnamed.LogUploader
import unnamed.SharedInstances
import unnamed.SkyLogCache

object LogReporter {

    /**
     * Volatile, so isInitialized on any thread sees the config that init stores.
     */
    @Volatile
    private var currentConfig: Config? = null

    private var offlineLogUploader: LogUploader? = null

    /**
     * 异步检查（检查本地是否有离线日志）,并执行上传
     */
    fun checkNeedUploadOfflineLog() {
        if (!isInitialized()) return
        AppScopes.io.launch(SharedInstances.secondValue) {
            offlineLogUploader?.checkNeedUpload()
        }
    }

    /**
     * 配置相关信息类，默认必须要配置 [application]
     */
    @Keep
    data class Config(
        var application: Application? = null,
        var adminId: (() -> String)? = null,
        var account: (() -> String)? = null,
        var pushToken: (() -> String)? = null,
        var deviceId: (() -> String)? = null,
        var accessToken: (() -> String)? = null,
        var uuid: (() -> String)? = null,
        var dfp: (() -> String)? = null,
        var okhttp: OkHttpClient? = null,
        var retrofit: Retrofit? = null,
        var uploadBackupPath: String? = null,
        var skylogMaxCacheSize: Int = 5,
        var serverUrl: String = "https://gateway.example/api/oauthentry/",
        var skyLogBiz: String? = null
    )


    /**
     * 获取 Config
     */
    val config: Config?
        get() = currentConfig

    /**
     * 初始化函数
     */
    @Synchronized
    fun init(config: Config) {
        this.currentConfig = config
        // checkNotNull throws IllegalStateException when no application is set.
        val application = checkNotNull(config.application)
        // A client supplied in the config is used as is; otherwise a new builder is passed through
        // OkHttpHooker.hook and built.
        val httpClient = config.okhttp ?: OkHttpHooker.hook(OkHttpClient.Builder()).build()

        // 在线日志
        SkyLogCache(
            maxCacheCount = config.skylogMaxCacheSize,
            httpClient = httpClient,
            retrofit = config.retrofit,
            host = config.serverUrl
        )
        // 离线日志
        var uploadBackupPath = config.uploadBackupPath
        if (uploadBackupPath.isNullOrEmpty()) {
            // If getExternalFilesDir returns null, for example when external storage is
            // unavailable, the app cache directory is used; a directory /d gives
            // /d/GuangLog/backup.
            val externalFileDir = application.getExternalFilesDir(null)
                ?: application.cacheDir
            uploadBackupPath = "${externalFileDir.absolutePath}${File.separator}GuangLog/backup"
        }
        offlineLogUploader = LogUploader(uploadBackupPath, httpClient, config.retrofit)

        // 延时 60s 后上传
        AppScopes.io.launch(SharedInstances.secondValue) {
            // Uploading waits 60 seconds after init, then sends app info before checking for
            // offline logs, in that order.
            delay(TimeUnit.SECONDS.toMillis(60))
            offlineLogUploader?.uploadAppInfo()
            offlineLogUploader?.checkNeedUpload()
        }
    }

    /**
     * 手动上传日志
     */
    fun manualUploadLog() {
        if (!isInitialized()) {
            return
        }
        AppScopes.io.launch(SharedInstances.secondValue) {
            offlineLogUploader?.manualUploadLog()
        }
    }

    fun isInitialized() = currentConfig != null
}
