/*
 * execute hands Luke.configureReporter one LogReporter.Config. Apart from the application, each
 * field is a lambda, so the user id, gateway token, device id and dfp are read from UserSession
 * and the analytics and device-info SDKs whenever the reporter asks, not once at start-up. A
 * missing value becomes an empty string.
 */
package unnamed

import com.youzan.mobile.analytics.ZanAnalytics
import com.youzan.mobile.zandeviceinfo.ZanDeviceInfoManager
import com.zendador.log.LogReporter
import com.zendador.log.Luke

/**
 * Start-up task "LogReport": sets up Luke's log reporter (online sky logs and the offline log
 * upload) once the logger, HTTP stack and device info are ready.
 */
class LogReportTask(config: TaskConfig) : BaseTask(config) {

    override fun execute() {
        Luke.configureReporter(
            LogReporter.Config(
                application = AppInfoProvider.getApp(),
                adminId = { UserSession.instance.accountUserId?.toString() ?: "" },
                // the log service (the gateway's oauth entry) takes the gateway token of the login
                accessToken = { UserSession.instance.carmenToken ?: "" },
                deviceId = { ZanAnalytics.getDeviceId(AppInfoProvider.getApp()) ?: "" },
                dfp = { ZanDeviceInfoManager.getRDFP() ?: "" }
            )
        )
    }
}
