/*
 * Collects timing stages, string properties and numeric statistics for one tagged measurement.
 * end() sends them in a coroutine in AppScopes.appScope. When log upload is enabled, the data goes
 * to ApmLogger as one JSON line. Otherwise, if reportEnabled is set, it goes to
 * ApmManager.reporter as one map.
 */
package unnamed

import android.text.TextUtils
import kotlinx.coroutines.launch
import org.json.JSONObject

class Procedure {
    var stage = HashMap<String,Long>()
    val properties = HashMap<String,String>()
    val statistic = HashMap<String,Long>()

    var pageName: String = ""
    var tag: String = ""
    var enabled = true
    var reportEnabled = true
    fun register(){
        ProcedureRegistry.INSTANCE.addProcedure(this);
    }

    fun end() {
        if(!enabled){
            return
        }
        // At most one branch runs: the reporter path needs upload disabled, and the logger path
        // needs it enabled.
        if (reportEnabled && !LogUploadConfig.instance.isUploadEnabled) {
            AppScopes.appScope.launch(SharedInstances.secondValue) {
                // statistic is added after properties, so a key in both maps keeps the statistic
                // value. stage is not sent on this path.
                val map = HashMap<String, Any>()
                map.putAll(properties)
                map.putAll(statistic)
                ApmManager.reporter?.report(tag, map)
            }
        }

        if (LogUploadConfig.instance.isUploadEnabled) {
            AppScopes.appScope.launch(SharedInstances.secondValue) {
                val jo = JSONObject()
                jo.put("tag", tag)
                if (!TextUtils.isEmpty(pageName)) jo.put("pageName", pageName)
                // Maps are written as their toString() text, like {start=123}, not as nested JSON
                // objects.
                if (stage.isNotEmpty()) jo.put("stage", stage.toString())
                if (properties.isNotEmpty()) jo.put("properties", properties.toString())
                if (statistic.isNotEmpty()) jo.put("statistic", statistic.toString())
                ApmLogger.INSTANCE.log(jo.toString())
            }
        }
    }

    /**
     * Called for each registered procedure once the home page is up (ApmManager.dispatchStartListeners).
     */
    fun onStart() {
        stage["start"] = BootTimeHelper.instance.elapsedRealtime
    }

    fun putProperty(key:String, value:String){
        properties[key] = value;
    }
    fun putStatistic(key:String, value:Long){
        statistic[key] = value;
    }
}
