/*
 * Holds a script page address, the JS engine key and a log tag.
 */
package com.youzan.mobile.urlmodify.constants

/**
 * url参数改写控制
 */
const val JS_URL = "https://weex.example/mobile/js-goods/wscurl.html"

const val JS_URI = "com.youzan.mobile.urlmodify"

const val URL_PROCESS_LOG_TAG = "url_process_log_tag"
