/*
 * Uploads collected log archives to a storage service and reports their URLs to a log gateway,
 * using one Retrofit API created lazily over a given or hooked OkHttp client. There are two upload
 * paths: handleUpload, which checkNeedUpload calls when the server asks for logs, and
 * manualUploadLog. Both have Logan.collect write logs into a request file, then on an IO coroutine
 * call uploadFile, register the returned URL with uploadLogUrl, possibly delete the archive and
 * older day logs, and finish with uploadSuccessWebhook. uploadAppInfo separately sends a device
 * and app description. Settings are read from the shared LogReporter.config on each call, and
 * caught network exceptions turn into null, false or an early return.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import com.zendador.log.LogReporter
import com.zendador.log.uploader.NeedUpload
import com.zendador.log.uploader.NetResp
import com.zendador.log.uploader.QiniuResp
import com.zendador.log.uploader.UploadedImgResp
import com.zendador.log.uploader.WebHook
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.dianping.logan.Logan
import com.youzan.mobile.networkhook.OkHttpHooker
import com.youzan.mobile.zanloggercpp.util.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the backup path used for log archives, plus the package name read once from config at
 * construction, so packageName stays null if config had no application then.
 */
class LogUploader(backUpPath: String, client: OkHttpClient?, retrofit: Retrofit?) {
    private var uploadApi: LogUploadApi? = null
    private val backUpPath: String
    private val packageName: String?
    private var retrofit: Retrofit
    init {
        this.backUpPath = backUpPath
        packageName = LogReporter.config?.application?.packageName
        // A supplied client is used as given; otherwise a fresh client is built after
        // OkHttpHooker.hook has adjusted its builder.
        val uploadClient = client ?: OkHttpHooker.hook(OkHttpClient().newBuilder()).build()
        // A supplied Retrofit only contributes its builder; base URL, client and Gson converter
        // are always replaced, so those settings of the passed instance are lost.
        val baseRetrofit = retrofit?.newBuilder() ?: Retrofit.Builder()
        this.retrofit = baseRetrofit
            .baseUrl("https://gateway.example/api/oauthentry/")
            .client(uploadClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Synchronized so coroutines calling this at the same time create the service proxy only once
     * and then share it.
     */
    @Synchronized
    fun getApi(): LogUploadApi? {
        if (uploadApi == null) {
            uploadApi = retrofit.create(LogUploadApi::class.java)
        }
        return uploadApi
    }

    /**
     * Gives "" for a null context or when the package manager cannot find this package, so callers
     * can always put the result into request fields.
     */
    fun getAppVersion(context: Context?): String {
        if (context == null) {
            return ""
        }
        val manager = context.packageManager
        try {
            val info = manager.getPackageInfo(context.packageName, 0)
            if (info != null) {
                return info.versionName
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return ""
    }

    fun isTablet(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // Keeps only the size bits of screenLayout; both the large and xlarge size classes pass
        // the >= test, so either counts as a tablet.
        return (context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Only a value whose string form is "true", ignoring case, gives true: Boolean true or "TRUE"
     * pass, while 1, "yes" and null give false.
     */
    fun toBoolean(value: Any?): Boolean {
        if (value?.toString().toBoolean()) {
            return true
        }
        return false
    }

    /**
     * Needs config, an application, the API and a non-empty access token. It first fetches a
     * storage token for this package, then uploads the archive with it, and returns the attachment
     * URL, or null if any step fails or yields nothing.
     */
    suspend fun uploadFile(log: LogRequest): String? {
        val config = LogReporter.config ?: return null
        val context = config.application ?: return null
        val api = getApi() ?: return null
        val accessToken = config.accessToken?.invoke()
        if (accessToken.isNullOrEmpty()) {
            return null
        }
        val qiniuResp: NetResp<String>? = try {
            api.getQiniuToken(accessToken, context.packageName)
        } catch (e: Exception) {
            null
        }
        val qiniuToken = qiniuResp?.response
        if (qiniuToken.isNullOrEmpty()) {
            return null
        }
        // The storage token goes in as its own multipart body next to the file part.
        val tokenRequestBody = qiniuToken.toRequestBody(
                "multipart/form-data".toMediaTypeOrNull())
        // A missing archive does not stop the request: an empty "file" part is sent, and the
        // server's reply decides the outcome.
        val part = if (log.file.exists()) {
            val requestBody = log.file.asRequestBody(
                "application/zip".toMediaTypeOrNull()
            )
            MultipartBody.Part.createFormData("file", log.file.name, requestBody)
        } else {
            MultipartBody.Part.createFormData("file", "")
        }
        val logResp: QiniuResp<UploadedImgResp>? = try {
            api.uploadToQiniu(tokenRequestBody, part)
        } catch (e: Exception) {
            null
        }
        return logResp?.data?.attachment_url
    }

    /**
     * Queries the gateway with the package name cached at construction, whereas uploadFile reads
     * context.packageName on each call. A failed request passes null on, which handleUpload
     * ignores.
     */
    suspend fun checkNeedUpload() {
        val config = LogReporter.config ?: return
        val resp: NetResp<NeedUpload>? = try {
            getApi()?.getNeedUpload(
                packageName,
                config.deviceId?.invoke(),
                config.accessToken?.invoke()
            )
        } catch (e: Exception) {
            null
        }
        handleUpload(resp?.response)
    }

    fun handleUpload(upload: NeedUpload?) {
        val config = LogReporter.config ?: return
        val context = config.application ?: return
        // Only a response whose needUpload flag is true goes on to collection.
        if (upload == null || !upload.needUpload) {
            return
        }
        // The server's parameters pick which log dates to gather; when they produce no dates, the
        // request is set to upload type 5 instead.
        val request = LogRequest.Companion().createLogFile(context, backUpPath).apply {
            parseLogs(upload.param)
            if (dates.isNullOrEmpty()) {
                setUploadType(5)
            }
        }
        // Logan writes the logs for request.dates into request.file and calls back with the day
        // files it found; an empty list means nothing is uploaded.
        Logan.collect(request.dates, request.file, object : Logan.CollectCallback {
            override fun onCollected(logDirPath: File?, logList: List<Logan.LogFile>) {
                if (logList.isEmpty()) {
                    return
                }
                // The callback is not a suspend function, so the suspending upload chain runs on a
                // global IO coroutine that outlives the caller.
                GlobalScope.launch(Dispatchers.IO) {
                    var uploadUrl: String? = null
                    try {
                        uploadUrl = uploadFile(request)
                    } catch (e: Exception) {
                        return@launch
                    }
                    if (uploadUrl.isNullOrEmpty()) {
                        return@launch
                    }
                    val success = try {
                        // The log id is passed as a string, so uploadLogUrl takes its updateLogId
                        // branch whenever that string is non-empty.
                        uploadLogUrl(upload.logId.toString(), uploadUrl)
                    } catch (e: Exception) {
                        return@launch
                    }
                    try {
                        if (success) {
                            if (request.shouldDeleteFile()) {
                                request.file.delete()
                                for (i in logList) {
                                    // Deletes each collected day file except the one whose date
                                    // equals today's log date.
                                    if (DateUtil.getLogDate(Date().time) != i.date) {
                                        i.file.delete()
                                    }
                                }
                            }
                        }
                        // The webhook is sent after any completed registration call, even when it
                        // reported false; this path uses upload type 1.
                        uploadSuccessWebhook(uploadUrl, 1)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Needs no server request. It uses upload type 3 and no log id, so uploadLogUrl takes its
     * updateLogUrl branch, and the webhook reports type 0.
     */
    suspend fun manualUploadLog() {
        val config = LogReporter.config ?: return
        val context = config.application ?: return
        val request = LogRequest.Companion().createLogFile(context, backUpPath).apply {
            setUploadType(3)
        }
        Logan.collect(request.dates, request.file, object : Logan.CollectCallback {
            override fun onCollected(logDirPath: File?, logList: List<Logan.LogFile>) {
                if (logList.isEmpty()) {
                    return
                }
                GlobalScope.launch(Dispatchers.IO) {
                    // Stops here when the collected archive is empty, unlike handleUpload, which
                    // would still upload it.
                    if (request.file.length() == 0L) {
                        return@launch
                    }
                    var uploadUrl: String? = null
                    try {
                        uploadUrl = uploadFile(request)
                    } catch (e: Exception) {
                        return@launch
                    }
                    if (uploadUrl.isNullOrEmpty()) {
                        return@launch
                    }
                    val success = try {
                        uploadLogUrl(null, uploadUrl)
                    } catch (e: Exception) {
                        return@launch
                    }
                    try {
                        if (success) {
                            if (request.shouldDeleteFile()) {
                                request.file.delete()
                                for (i in logList) {
                                    if (DateUtil.getLogDate(Date().time) != i.date) {
                                        i.file.delete()
                                    }
                                }
                            }
                        }
                        uploadSuccessWebhook(uploadUrl, 0)
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Sends the device description as a map; config values that are absent become "", but bundleId
     * stays null if packageName was not set at construction.
     */
    suspend fun uploadAppInfo(): Boolean {
        val config = LogReporter.config ?: return false
        val context = config.application ?: return false
        val uploadModel: NetResp<*>? = try {
            val map = HashMap<String, String?>()
            map["pushToken"] = config.pushToken?.invoke().orEmpty()
            map["bundleId"] = packageName
            // "3" marks a tablet, "2" a phone
            map["os"] = if (isTablet(context)) "3" else "2"
            map["osVersion"] = "Android " + Build.VERSION.SDK_INT
            map["appVersion"] = getAppVersion(context)
            map["deviceId"] = config.deviceId?.invoke().orEmpty()
            map["dfp"] = config.dfp?.invoke().orEmpty()
            map["deviceName"] = Build.MODEL.orEmpty()
            map["access_token"] = config.accessToken?.invoke().orEmpty()
            map["adminId"] = config.adminId?.invoke().orEmpty()
            map["account"] = config.account?.invoke().orEmpty()
            map["uuid"] = config.uuid?.invoke().orEmpty()

            getApi()?.updateLogInfo(map)
        } catch (e: Exception) {
            null
        }
        // The unchecked cast gives null for a response that is not a map, and toBoolean then
        // returns false.
        val map1 = uploadModel?.response as? Map<String, Any>
        return toBoolean(map1?.get("is_success"))
    }

    /**
     * With an empty or null logId, the URL is registered against device and package; otherwise it
     * is attached to that log id. Any exception or unexpected response yields false.
     */
    suspend fun uploadLogUrl(logId: String?, logUrl: String?): Boolean {
        val config = LogReporter.config ?: return false
        val uploadModel: NetResp<*>? = try {
            if (logId.isNullOrEmpty()) {
                getApi()?.updateLogUrl(
                    logUrl,
                    config.deviceId?.invoke(),
                    packageName,
                    config.accessToken?.invoke()
                )
            } else {
                getApi()?.updateLogId(
                    logUrl,
                    logId,
                    config.accessToken?.invoke(),
                    packageName
                )
            }
        } catch (e: Exception) {
            null
        }
        val map = uploadModel?.response as? Map<String, Any>
        return toBoolean(map?.get("is_success"))
    }

    /**
     * Failures are swallowed, so callers cannot tell whether the notification arrived; os is
     * always 2 here, unlike uploadAppInfo, which separates tablets.
     */
    suspend fun uploadSuccessWebhook(logCdnUrl: String?, uploadType: Int) {
        val config = LogReporter.config ?: return
        val context = config.application ?: return
        val info = WebHook().apply {
            yzUserId = config.account?.invoke()
            bundleId = context.packageName
            os = 2
            osVersion = "Android " + Build.VERSION.SDK_INT
            appVersion = getAppVersion(context)
            deviceId = config.deviceId?.invoke()
            deviceName = Build.MODEL.orEmpty()
            this.logCdnUrl = logCdnUrl
            this.uploadType = uploadType
        }
        try {
            getApi()?.notifyUploadSuccess(info)
        } catch (e: Exception) {
        }
    }

    companion object
}
