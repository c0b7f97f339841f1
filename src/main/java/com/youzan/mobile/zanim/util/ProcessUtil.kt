package com.youzan.mobile.zanim.util

import android.app.Application
import android.os.Build
import android.os.Process
import java.io.File

object ProcessUtil {

    /**
     * The name of the current process, used to run IM only in the app's main process.
     */
    @JvmStatic
    fun getProcessName(): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) return Application.getProcessName()
        return try {
            File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }
        } catch (e: Exception) {
            null
        }
    }
}
