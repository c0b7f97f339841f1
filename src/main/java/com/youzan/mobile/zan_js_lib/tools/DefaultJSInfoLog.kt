/*
 * Log sink that discards every tag and message it is given.
 */
package com.youzan.mobile.zan_js_lib.tools

class DefaultJSInfoLog : JSInfoLog {
    override fun log(tag: String, msg: String) {
    }
}
