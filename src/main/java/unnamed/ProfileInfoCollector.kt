/*
 * Builds a string-keyed snapshot of runtime state for reports. collectInfo reads the time, the
 * login ids from the Router component, the device model, ActivityMonitor state, crash history
 * JSON, page history and the process name. Absent values are replaced with empty strings or a
 * fixed message, so no map value is null.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context.ACTIVITY_SERVICE
import android.os.Build
import android.os.Process
import android.os.RemoteException
import com.zendador.max.component.Login
import com.zendador.mobile.component.Router
import com.youzan.mobile.growinganalytics.CrashHistoryEventsManager

/**
 * Collects runtime context: user ids, device model, activity state, history and process name.
 */
object ProfileInfoCollector {

    fun collectInfo(): Map<String, Any> {
        val data = HashMap<String, Any>()
        data["time"] = System.currentTimeMillis()
        val login = Router.getComponent(Login::class.java)
        // The Login component may be null; both user ids then fall back to an empty string.
        data["yz_user_id"] = login?.yzUserId ?: ""
        data["guang_user_id"] = login?.guangUserId ?: ""
        data["deive"] = Build.MODEL ?: ""
        // Stores the class name of the resumed activity, or a fixed message when none is resumed.
        data["resumedActivity"] = ActivityMonitor.getResumedActivity()?.javaClass?.name ?: "App has no resumed Activity"
        data["foregroundActivityCount"] = ActivityMonitor.INSTANCE.startedActivityCount
        data["history"] = CrashHistoryEventsManager.formatHistoryJson()

        val footprints = PageTracker.INSTANCE.pageHistory
        data["activityFootprints"] = footprints

        val pid = getCurrentProcessName()
        // Despite the key, this holds the process name from getCurrentProcessName, not the numeric
        // pid.
        data["pid"] = pid ?: ""

        return data
    }

    /**
     * Matches Process.myPid() against the running app processes; returns null if the list is null
     * or empty, if fetching it throws RemoteException, or if no entry matches.
     */
    fun getCurrentProcessName(): String? {
        var processName: String? = null
        val pid = Process.myPid()
        val am = AppContextHolder.getApplication().getSystemService(ACTIVITY_SERVICE) as ActivityManager
        var runningApps: List<ActivityManager.RunningAppProcessInfo>? = null
        try {
            runningApps = am.runningAppProcesses
        } catch (e: RemoteException) {
            // The exception is swallowed, so runningApps stays null and the check below returns
            // null.
            e.toString()
        }
        if (null == runningApps || runningApps.isEmpty()) {
            return processName
        }
        for (procInfo in runningApps) {
            if (procInfo.pid == pid) {
                processName = procInfo.processName
                // Stops at the first process with a matching pid.
                break
            }
        }
        return processName
    }

}
