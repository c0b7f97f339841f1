/*
 * Starts crash and performance monitoring as a startup task, but only when the remote
 * "bugsnag_config" entry turns on both ANR and memory tracking. execute builds an ImmutableConfig
 * with ANR, memory and strict-mode plugins, hands it to CrashReporter2, then registers an error
 * callback and network logging on that reporter. The callback turns strict-mode, memory and ANR
 * events into App Center Crashes reports on the IO dispatcher, and uses buildErrorReport for the
 * stack attachment. Network state is logged once at start and again whenever the reporter's
 * environment collector reports a change.
 */
package unnamed

import com.zendador.libcrashreport.CrashReport
import com.zendador.log.Luke
import com.zendador.max.log.applog.NetworkLog
import com.zendador.mobile.bugsnag.Event
import com.zendador.mobile.bugsnag.anr.AnrPlugin
import com.zendador.mobile.bugsnag.memory.MemoryPlugin
import com.zendador.mobile.bugsnag.strictmode.StrictModePlugin
import com.microsoft.appcenter.crashes.Crashes
import com.microsoft.appcenter.crashes.ingestion.models.ErrorAttachmentLog
import com.zendador.mobile.bugsnag.core.thread.ThreadSendPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class InitBugSnagTask(override val appInfo: TaskConfig) : BaseTask(appInfo) {

    /**
     * Writes each error's formatted text on its own line. Only when threads are present does it
     * then add two blank lines, a heading, and each thread followed by a blank line. For example,
     * one error E and threads T1 and T2 give E, two empty lines, the heading, then T1 and T2 each
     * followed by an empty line; with null or empty threads the result is just E and a newline.
     */
    fun buildErrorReport(event: Event): String {
        val threads = event.threads
        val errors = event.errors

        return with(StringBuilder()) {
            errors.forEach {
                append(it.format())
                append('\n')
            }

            if (!threads.isNullOrEmpty()) {
                append('\n')
                append('\n')
                append("线程堆栈信息")
                append('\n')

                threads.forEach { thread ->
                    append(thread.format())
                    append('\n')
                    append('\n')
                }
            }

            toString()
        }
    }

    override fun execute() {
        // 构建的字符串未被使用
        StringBuilder().append(appInfo.taskName()).append('\n')
        val time = System.currentTimeMillis()
        val remoteConfig = RemoteConfigReader.read<String>(key = "bugsnag_config", default = "")
        val bugsnagConfig = ConfigHolder.INSTANCE.bugsnagConfig(remoteConfig)
        val anrEnabled = bugsnagConfig?.anr
        val memoryEnabled = (bugsnagConfig?.memory?.switch) ?: false
        // Setup continues only when the config parsed, anr is exactly true and the memory switch
        // is true. A null anr or memory section stops it here, so the ANR and memory plugins below
        // are always enabled when reached.
        if (bugsnagConfig == null || anrEnabled != true || !memoryEnabled) {
            return
        }

        val bugsnagConfig1 = ImmutableConfig(DefaultLogger, ThreadSendPolicy.ALWAYS, ArrayList(), ArrayList())

        // StrictModePlugin
        val strictModePlugin =
            PluginConfig(StrictModePlugin::class.java, false, null)

        // AnrPlugin
        val pluginConfig = PluginConfig(AnrPlugin::class.java, bugsnagConfig.anr, null)

        // MemoryPlugin
        val pluginConfig1 = PluginConfig(
            MemoryPlugin::class.java,
            bugsnagConfig.memory?.switch == true,
            hashMapOf("memory" to bugsnagConfig.memory)
        )

        val context = AppInfoProvider.appContext()
        // The plugin list is filled before CrashReporter2 is created from this config; the
        // strict-mode plugin is registered but disabled.
        bugsnagConfig1.plugins.add(pluginConfig)
        bugsnagConfig1.plugins.add(strictModePlugin)
        bugsnagConfig1.plugins.add(pluginConfig1)

        val crashReporter = CrashReporter2(context, bugsnagConfig1)

        crashReporter.addErrorCallback {
            // When crash reporting is turned off, the event is passed on unchanged and no App
            // Center report is sent; every path of this callback returns true.
            if (!CrashReport.isEnabled()) return@addErrorCallback true
            // User crash info is attached to an ANR event here, before it is serialised, so it
            // shows up in attach.txt.
            if (it.severityReason.severityReasonType == "anrError") {
                it.metaData.addMetadata("user", ConfigHolder.INSTANCE.crashInfo())
            }
            // Reporting runs on the IO dispatcher, chosen by the severity reason type; any type
            // other than the three below sends nothing.
            GlobalScope.launch(Dispatchers.IO) {
                val error = it.errors.firstOrNull()
                val errorClass = error?.errorClass
                val errorMessage = error?.errorMessage

                val key = it.severityReason.severityReasonType
                when (key) {
                    "strictModeError" -> {
                        // The message puts the first error's class and message on two lines; with
                        // no errors, both print as the text null.
                        val exception = StrictModeException(
                            errorMessage = errorClass + "\n" + errorMessage
                        )
                        val eventStr = ConfigHolder.INSTANCE.toPrettyJson(it)
                        val stackStr = buildErrorReport(it)
                        val attachData = eventStr.let { it1 ->
                            ErrorAttachmentLog.attachmentWithText(it1, "attach.txt")
                        }
                        val attachStr = stackStr.let { it1 ->
                            ErrorAttachmentLog.attachmentWithText(it1, "stack.txt")
                        }
                        Crashes.trackError(
                            exception, mapOf(), listOf(
                                attachData, attachStr
                            )
                        )
                    }

                    "memoryError" -> {
                        // The report name carries the app version and today's date as yyyy-MM-dd,
                        // so version 1.2 gives OOMMonitor_report_v1.2_ followed by the date.
                        val oomException =
                            OomReportException("OOMMonitor_report_v${AppContextHolder.INSTANCE.versionName}_${DateFormatUtils.formatMillis(System.currentTimeMillis(),"yyyy-MM-dd")}")
                        // A missing or non-string oomReportJson entry is formatted from an empty
                        // string instead.
                        val attachtextoom = ErrorAttachmentLog.attachmentWithText(
                            ConfigHolder.INSTANCE.formatString(it.data["oomReportJson"] as? String ?: ""),
                            "oom.txt"
                        )
                        Crashes.trackError(
                            oomException, mapOf(),
                            listOf(
                                attachtextoom
                            )
                        )
                    }
                    "anrError" -> {
                        // Unlike the strict-mode branch, only the error message, without its
                        // class, becomes the exception message.
                        val appRuntimeException =
                            AppRuntimeException(errorMessage)
                        val eventStr = ConfigHolder.INSTANCE.toPrettyJson(it)
                        val stackStr = buildErrorReport(it)
                        val attachData = eventStr.let { it1 ->
                            ErrorAttachmentLog.attachmentWithText(it1, "attach.txt")
                        }
                        val attachStr = stackStr.let { it1 ->
                            ErrorAttachmentLog.attachmentWithText(it1, "stack.txt")
                        }
                        Crashes.trackError(
                            appRuntimeException, mapOf(), listOf(
                                attachData, attachStr
                            )
                        )
                    }
                }
            }
            true
        }
        val networkLog = NetworkLog()
        // The current connectivity is read and logged once here, so a state is recorded before any
        // listener callback arrives.
        networkLog.hasConnection = crashReporter.environmentCollector.isOnline
        networkLog.networkState = crashReporter.environmentCollector.networkType
        //这里需要请求一次联网状态
        Luke.i(logTag = "Network", networkLog)
        //注册网络监听事件
        crashReporter.environmentCollector.addListener { hasConnection, networkState ->
            val networkLog = NetworkLog()
            networkLog.hasConnection = hasConnection
            networkLog.networkState = networkState
            Luke.i(logTag = "Network", networkLog)
        }

        // 构建的字符串未被使用
        StringBuilder().append(appInfo.taskName()).append(":time:")
            .append(System.currentTimeMillis() - time).append('\n')
    }
}
