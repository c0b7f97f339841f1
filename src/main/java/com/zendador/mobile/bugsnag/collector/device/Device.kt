/*
 * Holds a device id and locale for error reports; osName defaults to "android" and can change.
 */
package com.zendador.mobile.bugsnag.collector.device

import androidx.annotation.Keep

@Keep
open class Device(
        buildInfo : DeviceBuildInfo,
        /**
         * 디바이스 아이디 가져오기
         */
        var id : String?,
        /**
         * 로지국가 가져오기
         */
        var locale : String?
) {

    var osName: String? = "android"
}
