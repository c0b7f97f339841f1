/*
 * Checks which app the IM config targets by comparing the appSource code with 2, 7 or 1. Reads the
 * host app's label through the package manager. Asks the Factory API whether the current side is
 * B.
 */
package com.youzan.mobile.zanim

fun isRetail(): Boolean = appSource() == 2

fun isAgMax(): Boolean = appSource() == 7

fun isWsc(): Boolean = appSource() == 1
/**
 * 当前bizType
 * @return Int app_source
 */
fun appSource(): Int = ZanIMManager.imConfig.appSource

fun getAppName(): String {
    try {
        val pm = Factory.get().getApplicationContext().getPackageManager()
        val packageInfo = pm.getPackageInfo(Factory.get().getApplicationContext().getPackageName(), 0)
        val labelRes = packageInfo.applicationInfo.labelRes
        return Factory.get().getApplicationContext().getResources().getString(labelRes);
    } catch (e : Exception) {
        e.printStackTrace();
    }
    // Any exception while reading the label is printed, and the function then returns an empty
    // string instead of throwing.
    return "";
}
//bizType 区分
fun fromSideB(): Boolean = Factory.get().getAPI().fromSideB()
