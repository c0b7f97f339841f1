/*
 * Sets up the X5 web engine and a TbsSdk for web data, and exposes the app-wide helpers through
 * provider interfaces. initizlize must run first, with an InitConfig that holds an Application. It
 * sets QbSdk logging, a per-process WebView data directory and loader settings. It then forces the
 * system WebView or starts X5 preparation reported through InitCallback, and finally launches
 * initTbs on the IO dispatcher. initTbs initializes the TbsSdk singleton, first creating the cache
 * folder's parent and a .nomedia marker, then passing cache, debug, logger and HTTP client
 * settings.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import com.tencent.smtt.sdk.QbSdk
import com.youzan.mobile.networkhook.config.DomainMatcher
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.utils.TbsLogClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import java.io.File
import java.io.IOException

object AgWeb {
    /**
     * Handler bound to the main looper, for posting work to the UI thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())

    private val tbsCoreHelper = TbsCoreHelper()

    private val webDataHelper = WebDataHelper()

    private val sdkSettings = SdkSettings()

    private val configHelper = ConfigHelper()

    /**
     * Each provider getter returns one of the single helper instances created above, typed by its
     * interface; webFactory returns the WebViewPool object itself.
     */
    val settingsProvider: SettingsProvider
        get() = sdkSettings

    val dataProvider: WebDataHelper
        get() = webDataHelper

    val x5Provider: X5Provider
        get() = tbsCoreHelper

    val logProvider: Registrable
        get() = configHelper

    val webFactory: WebViewFactoryProvider
        get() = WebViewPool

    @Suppress("DEPRECATION")
    fun getProcessName(app: Application):String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        val pid = android.os.Process.myPid()
        val act = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return act?.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * Runs on the IO dispatcher from initizlize; it returns early once the TbsSdk singleton
     * reports it is initialized, so a later call after success does nothing.
     */
    private fun initTbs(init : InitConfig) {
        val app = checkNotNull(init.application)
        val sdk = TbsSdk.getInstance()
        if(sdk.isInitialized()) {
            return
        }
        // Without a configured cacheDir, a .webCache folder under the app's external cache
        // directory is used.
        val cacheDir = init.cacheDir ?: run {
            val dir = File("${app.externalCacheDir?.absolutePath}/.webCache")
            dir
        }
        cacheDir.parentFile?.let {
            if(!it.exists()) it.mkdirs()
        }
        // keeps media scanners out of the cache folder
        File(cacheDir, ".nomedia").let {
            if(!it.exists()) {
                // A failed create is only printed, and initialization goes on.
                try {
                    it.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        val http = init.settings
        val c = TbsSdkConfig.Builder(app)
            .setDebug(init.debug)
            .setCacheDir(cacheDir)
            .setCacheSize(init.cacheSize)
            .setCacheMode(CacheMode.NORMAL)
            .setHttpClientBuilder(http ?: OkHttpClient.Builder())
            .setLogger(init.logger)
        sdk.initSdk(c)
    }

    fun initizlize(config : InitConfig, callback: InitCallback) {
        val app = checkNotNull(config.application)
        // 预处理X5引擎
        QbSdk.setTbsLogClient(LogClient(config, app, app))
        // The suffix, process name plus _agweb, keeps WebView data separate per process; a null
        // process name is concatenated as the text null.
        WebView.setDataDirectorySuffix(getProcessName(app) + "_agweb")
        val settings = HashMap<String, Any>()
        // These loader options are collected and applied through initTbsSettings before any X5
        // preparation starts.
        settings["use_speedy_classloader"] = true
        settings["use_dexloader_service"] = true
        // With the setting max.backend the app's hosts are this machine's stand-ins; the X5 core's
        // own config and download host is fixed in the SDK, so its requests stay off.
        if (DomainMatcher.backend != null) settings[QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD] = "false"
        QbSdk.initTbsSettings(settings)
        // Lets the X5 core download over networks other than Wi-Fi.
        QbSdk.setDownloadWithoutWifi(true)
        // With the setting max.backend the X5 core is not prepared (its preparation asks the SDK's
        // own hosts, fixed in it): pages use the system WebView.
        if (DomainMatcher.backend != null) {
            QbSdk.forceSysWebView()
        } else {
            QbSdk.initX5Environment(app, PreInitCallbackAdapter(callback))
        }

        // Remote debugging of web contents follows config.debug.
        WebView.setWebContentsDebuggingEnabled(config.debug)

        // init web data
        AppScopes.appScope.launch(Dispatchers.IO) {
            initTbs(config)
        }
    }

    /**
     * Forwards both QbSdk pre-init events unchanged to the caller's InitCallback.
     */
    private class PreInitCallbackAdapter(private val callback: InitCallback) : QbSdk.PreInitCallback {
        override fun onViewInitFinished(success: Boolean) {
            callback.onViewInitFinished(success)
        }

        override fun onCoreInitFinished() {
            callback.onCoreInitFinished()
        }
    }

    /**
     * Routes X5 log lines to config.logger at level 1; when no logger is set they are dropped.
     */
    private class LogClient(config: InitConfig, application: Application, context: Context) : TbsLogClient(context) {
        private val config: InitConfig

        init {
            this.config = config
        }

        override fun writeLog(msg: String) {
            config.logger?.log(1, msg, null)
        }
    }

    /**
     * application must be set before initizlize and initTbs, since both fail in checkNotNull with
     * an IllegalStateException otherwise.
     */
    class InitConfig() {
        var application: Application? = null

        var cacheDir: File? = null
        /**
         * Default cache size is 1 GiB, 1024 × 1024 × 1024 = 1,073,741,824 bytes.
         */
        var cacheSize: Long = 1024L * 1024L * 1024L
        var logger: TbsLogger? = null
        var debug: Boolean = false
        var settings: OkHttpClient.Builder? = null
    }

    interface InitCallback {
        fun onCoreInitFinished()

        fun onViewInitFinished(success: Boolean)
    }
}
