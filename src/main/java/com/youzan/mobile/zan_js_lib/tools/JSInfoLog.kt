/*
 * Receives tagged log messages; JSUtil reports script load failures through it.
 */
package com.youzan.mobile.zan_js_lib.tools

interface JSInfoLog {

    fun log(tag: String, msg: String)
}
