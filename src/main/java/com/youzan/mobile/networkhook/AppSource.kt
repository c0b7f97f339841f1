/*
 * Runtime-retained marker for app-source strings; the companion lists accepted values, each used
 * as the per-app key when NetworkHookManager reads remote config.
 */
package com.youzan.mobile.networkhook

@Retention(AnnotationRetention.RUNTIME)
annotation class AppSource {
    companion object {
        const val SOURCE_EDU = "edu"
        const val SOURCE_RETAIL = "retail"
        const val SOURCE_WXD = "wxd"
        const val SOURCE_WSC = "wsc"
        const val SOURCE_MARS = "mars"
        const val SOURCE_YZK = "youzanke"
        const val SOURCE_MEIYE = "meiye"
        const val SOURCE_AIGUANG = "aiguang"
        const val SOURCE_AIGUANG_SHOP = "aiguangshop"
    }
}
