/*
 * Gives a JS engine its script version and default data file path.
 */
package com.youzan.mobile.zan_js_lib

/**
 * js引擎
 */
interface IZanJSService {
    fun jsVersion(): String
    fun jsDefaultDataFilePath(): String
}
