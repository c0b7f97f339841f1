/*
 * Stores per-library download results in private SharedPreferences under the library name with
 * _status and _version suffixes. A library counts as downloaded only when its status is true and
 * its saved version equals the one asked for.
 */
package com.youzan.mobile.soloader

import android.content.Context
import android.content.SharedPreferences

internal class FileLoaderPrefs (context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("zan_remote_file_loader", Context.MODE_PRIVATE)
    }

    fun isFileDownloadSuccess(libName: String?, version: String?): Boolean {
        if (libName == null) return false
        val savedVersion = preferences.getString("${libName}_version", null)
        return preferences.getBoolean("${libName}_status", false) && savedVersion == version
    }

    fun setFileDownloadSuccess(libName: String?, version: String?) {
        if (libName != null) {
            // Writes both keys in one edit, which apply saves asynchronously.
            preferences.edit()
                .putBoolean("${libName}_status", true)
                .putString("${libName}_version", version)
                .apply()
        }
    }
}
