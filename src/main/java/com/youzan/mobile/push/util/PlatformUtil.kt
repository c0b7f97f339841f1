/*
 * Getters read Build fields and system properties on every call and turn null into an empty
 * string. The is* checks compare the manufacturer case-insensitively, so "HUAWEI" and "huawei"
 * both match.
 */
package com.youzan.mobile.push.util

import android.content.Context
import android.os.Build

/**
 * Which ROM the device runs (MIUI, EMUI, Flyme, vivo), read from the build and the system
 * properties, to pick the vendor push channel.
 */
object PlatformUtil {

    @JvmStatic
    val brand: String
        get() = Build.BRAND ?: ""

    @JvmStatic
    val MIUIVersion: String
        get() = PropertyUtils.get("ro.miui.ui.version.name", "") ?: ""

    @JvmStatic
    val eMUIVersion: String
        get() = PropertyUtils.get("ro.build.version.emui", "") ?: ""

    @JvmStatic
    val flymeVersion: String
        get() = Build.DISPLAY ?: ""

    @JvmStatic
    fun isMIUI(): Boolean = MIUIVersion.isNotEmpty()

    @JvmStatic
    fun isEMUI(): Boolean = eMUIVersion.isNotEmpty()

    /**
     * Checks the manufacturer, whereas isEMUI checks the ROM property; a device can pass one and
     * fail the other.
     */
    @JvmStatic
    fun isHuawei(): Boolean = Build.MANUFACTURER.equals("huawei", ignoreCase = true) || Build.MANUFACTURER.equals("honor", ignoreCase = true)

    /**
     * Matches "flyme" anywhere in the display build id, in any case.
     */
    @JvmStatic
    fun isFlyme(): Boolean = flymeVersion.contains("flyme", ignoreCase = true)

    @JvmStatic
    fun supportVivoPush(context: Context): Boolean = isVivo()

    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

    @JvmStatic
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    @JvmStatic
    fun isMeizu(): Boolean = Build.MANUFACTURER.equals("meizu", ignoreCase = true)

    @JvmStatic
    fun isSamsung(): Boolean = Build.MANUFACTURER.equals("samsung", ignoreCase = true)
}
