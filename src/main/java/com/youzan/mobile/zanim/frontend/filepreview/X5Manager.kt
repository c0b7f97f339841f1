package com.youzan.mobile.zanim.frontend.filepreview

import android.app.Application
import android.content.Context
import com.tencent.smtt.sdk.QbSdk
import com.youzan.mobile.networkhook.config.DomainMatcher
import java.util.HashMap
import org.json.JSONException
import org.json.JSONObject

object X5Manager {
    /**
     * Written by the init callback and read, together with isTbsCoreInited, in x5OpenEnable.
     */
    private var x5LoadSuccess: Boolean = false

    fun initX5(application: Application) {
        try {
            // With the setting max.backend the X5 core is not prepared (its preparation asks the
            // SDK's own hosts, fixed in it): the system WebView is used and x5OpenEnable stays false.
            if (DomainMatcher.backend != null) {
                QbSdk.initTbsSettings(hashMapOf<String, Any>(QbSdk.KEY_SET_SENDREQUEST_AND_UPLOAD to "false"))
                QbSdk.forceSysWebView()
                return
            }
            QbSdk.initX5Environment(application, object : QbSdk.PreInitCallback {
                override fun onCoreInitFinished() {}

                override fun onViewInitFinished(isSuccess: Boolean) {
                    // x5內核初始化完成的回调，为true表示x5内核加载成功，否则表示x5内核加载失败，会自动切换到系统内核。
                    x5LoadSuccess = isSuccess
                }
            })
        } catch (e: Exception) {
            x5LoadSuccess = false
        }

    }

    /**
     * path to open
     * @param context
     * @param pathName
     */
    fun openFileReader(context: Context, pathName: String): Int {
        val params = HashMap<String, String>()
        // The params map holds strings only, so the flag is passed as "true".
        params["local"] = true.toString()
        val jsonObject = JSONObject()
        try {
            jsonObject.put("pkgName", context.applicationContext.packageName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // If the put failed, menuData is sent as "{}".
        params["menuData"] = jsonObject.toString()
        return QbSdk.openFileReader(context, pathName, params, null)
    }

    fun x5OpenEnable(): Boolean {
        // True once the init callback has reported success or the core is already initialised.
        return x5LoadSuccess || QbSdk.isTbsCoreInited()
    }
}
