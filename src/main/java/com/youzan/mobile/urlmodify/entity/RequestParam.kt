/*
 * Carries the fields of one URL rewrite request, each starting empty. @Keep stops code shrinking
 * from renaming or removing the class and its fields.
 */
package com.youzan.mobile.urlmodify.entity

import androidx.annotation.Keep

/**
 * url参数改写控制
 */
@Keep
class RequestParam {
    @Keep
    var biz: String = ""

    @Keep
    var module: String = ""

    @Keep
    var sign: String = ""

    @Keep
    var appVersion: String = ""

    @Keep
    var os: String = ""

    @Keep
    var originUrl: String = ""

    @Keep
    var env: Map<String, Any?> = mutableMapOf()

    @Keep
    var channel: String = ""

    @Keep
    var channels: List<String> = mutableListOf()

    @Keep
    var urls: List<String> = mutableListOf()
}
