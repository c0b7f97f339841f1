/*
 * Base Runnable job over a JSInfo, whose execute takes the wanted result type.
 */
package com.youzan.mobile.zan_js_lib

import android.content.Context

/**
 * js引擎
 */
abstract class ZanJSBaseExecutor<out V>(var context: Context, var jsInfo: JSInfo?) : Runnable {

    abstract fun execute(type: Class<@UnsafeVariance V>)

}
