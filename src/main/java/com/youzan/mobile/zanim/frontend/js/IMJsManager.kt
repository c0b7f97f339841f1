/*
 * Wraps one named script engine instance: init must run first to configure it, then
 * executeJSFunction calls script functions by name and hands their results to Kotlin callbacks.
 * getDynamicMessageTypeList fills a shared map from message type to card URL using data from the
 * script. The two lookup functions read that map and fall back to two built-in types while it is
 * empty.
 */
package com.youzan.mobile.zanim.frontend.js

import android.app.Application
import com.eclipsesource.v8.V8Object
import com.youzan.mobile.zan_js_lib.IZanJSService
import com.youzan.mobile.zan_js_lib.ZanJSManager
import com.youzan.mobile.zan_js_lib.callback.ExecutorCallback
import com.youzan.mobile.zan_js_lib.tools.JSInfoLog

object IMJsManager {

  private const val URI = "com.youzan.im.js"

  private val ZIM_URL = "https://cdn.example/mobile/js/im.html"

  const val JS_FUN_getDynamicMessageTypeLists = "getDynamicMessageTypeLists"

  const val JS_FUN_getDymicWeexCardHeightWithMessage = "getDymicWeexCardHeightWithMessage"

  /**
   * The result is cast unchecked to T, and errors are only printed, so funCallback never runs on
   * failure.
   */
  fun <T> executeJSFunction(funName: String, funCallback: (T) -> Unit, vararg paramArray: Any) {
    ZanJSManager.get(URI).executeJSFunction(Any::class.java,
            URI,
            ZIM_URL,
            funName, callback = object : ExecutorCallback<Any> {
      override fun onSuccess(o: Any) {
        o.toString()
        funCallback(o as T)
      }

      override fun onError(e: Throwable) {
        e.printStackTrace()
        e.toString()
      }
    }, params = *paramArray)
  }

  private var requestTimes = 0

  internal val dynamicTypeMap = mutableMapOf<String, String>()

  fun getDynamicMessageTypeList() {
    // requestTimes starts at 0 and the guard allows up to 3, so at most four requests are sent
    // while the map stays empty.
    if (dynamicTypeMap.isEmpty() &&
            requestTimes <= 3) {
      requestTimes += 1
      executeJSFunction<V8Object>(JS_FUN_getDynamicMessageTypeLists, {
        it?.keys?.let { keys ->
          for (key in keys) {
            // Each value is cast to String, so a value of any other type throws here.
            dynamicTypeMap[key] = it.get(key) as String
            dynamicTypeMap.toString()
          }
        }
      })
    }
  }

  // Falls back to the built-in message types until the script has supplied its own list
  fun getDynamicMessageTypes() =
          if (dynamicTypeMap.isNotEmpty()) dynamicTypeMap.keys.toTypedArray() else
            arrayOf("card_list", "petty_cash_payment")

  /**
   * Once the map has entries, an unknown type yields null, while the fallback branch returns an
   * empty string instead.
   */
  fun getWeexUrlByMessageType(messageType: String) =
          if (dynamicTypeMap.isNotEmpty()) dynamicTypeMap[messageType] else
            if (messageType == "card_list") {
              "https://cdn.example/weex/message-card/recommend-cell.html"
            } else if (messageType == "petty_cash_payment") {
              "https://cdn.example/weex/message-card/cashpayment-cell.html"
            } else ""

  fun init(application: Application) {
    ZanJSManager.get(URI).init(application, object : IZanJSService {
      override fun jsDefaultDataFilePath(): String = "im_sdk_js"

      override fun jsVersion(): String = "1.0.0"
    })
    ZanJSManager.get(URI).updateConfig("1.0.0")
    ZanJSManager.get(URI).setJSInfoLog(
            object : JSInfoLog {
              override fun log(tag: String, msg: String) {
                StringBuilder().append("ZIM-JS-").append(tag)
              }
            })
  }

}
