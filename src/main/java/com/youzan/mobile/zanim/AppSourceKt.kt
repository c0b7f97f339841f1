/*
 * Maps the configured numeric appSource to a short key string; codes outside 1 through 7 yield
 * "other".
 */
package com.youzan.mobile.zanim

/**
 * 获取当前所在appSource Key
 * @return String app_source key
 */
fun getAppSourceKey(): String {
   return  when(ZanIMManager.imConfig.appSource){
        1 -> "wsc"
        2 -> "retail"
        3 -> "my"
        4 -> "jx"
        5 -> "yzk"
        6 -> "chain"
        7 -> "agmax"
        else -> "other"
    }
}
