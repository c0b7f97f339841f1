package unnamed

import android.util.Log

/**
 * Stand-in for KOOM's reporter (KOOM is not served): records monitor findings and log lines; by
 * default both go to the Android log while the monitors run in debug mode.
 */
interface Reporter {
    fun record(key: String, content: String?, isSample: Boolean) {
        if (DebugFlag.isEnabled()) Log.i("koom", "$key: $content")
    }

    fun log(message: String, level: Int) {
        if (DebugFlag.isEnabled()) Log.i("koom", message)
    }
}
