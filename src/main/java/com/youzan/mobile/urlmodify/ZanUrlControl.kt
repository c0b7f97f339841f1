/*
 * Rewrites URLs by calling functions in a JavaScript page run through ZanJSManager, then passes
 * the result to a caller's callback. Each of the three methods builds a RequestParam from shared
 * values in ZanUrlControlConfig (biz, app version, os, env) and the caller's arguments. It
 * serializes that RequestParam to JSON and calls one named function in the same script. Results
 * arrive through an ExecutorCallback. On success the value is passed on as returned, and the batch
 * methods first parse it from JSON. On an error in the JS call, or an exception while building or
 * dispatching the request, the callback gets the unchanged input instead.
 */
package com.youzan.mobile.urlmodify

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.urlmodify.callback.UrlProcessBatchCallback
import com.youzan.mobile.urlmodify.callback.UrlProcessBatchUrlCallback
import com.youzan.mobile.urlmodify.callback.UrlProcessCallback
import com.youzan.mobile.urlmodify.config.ZanUrlControlConfig
import com.youzan.mobile.urlmodify.entity.RequestParam
import com.youzan.mobile.urlmodify.utils.UrlProcessLogUtils
import com.youzan.mobile.zan_js_lib.ZanJSManager
import com.youzan.mobile.zan_js_lib.callback.ExecutorCallback
import unnamed.JsonTool.toJson

/**
 * A singleton with no fields of its own, so each call builds its own request, and concurrent calls
 * share only the config.
 */
object ZanUrlControl {

    /**
     * 获取修改后的url
     * @param: module 模块名称
     * @param: sign 标识
     * @param: channel 渠道名称
     * @param: originUrl 原始url
     * @param: callback 回调
     */
    fun modifyUrl(module: String, sign: String, channel: String, originUrl: String, callback: UrlProcessCallback) {
        // Exceptions from reading the config or from getting or invoking the JS manager land in
        // the catch, which returns originUrl.
        try {
            var requestParam = RequestParam().apply {
                this.biz = ZanUrlControlConfig.instance.getControlData().getBiz()
                this.appVersion = ZanUrlControlConfig.instance.getControlData().getAppVersion()
                this.originUrl = originUrl
                this.channel = channel
                this.module = module
                this.sign = sign
                this.os = ZanUrlControlConfig.instance.getControlData().getOs()
                this.env = ZanUrlControlConfig.instance.getEnvParams()
            }
            // The module key and page URL pick the script, "getFinalUrl" picks its entry point,
            // and the JSON of requestParam is the only argument, read back as a String.
            ZanJSManager.get("com.youzan.mobile.urlmodify")
                    .executeJSFunction(String::class.java,
                            "com.youzan.mobile.urlmodify", "https://weex.example/mobile/js-goods/wscurl.html", "getFinalUrl",
                            object : ExecutorCallback<String> {
                                // Falling back to originUrl means the caller still gets a usable
                                // URL when the script fails.
                                override fun onError(e: Throwable) {
                                    UrlProcessLogUtils.logE("url请求出错,请求参数:${requestParam.toJson()}", e)
                                    callback.getFinalUrl(originUrl)
                                }

                                // The returned string is passed on without any check, so an empty
                                // result reaches the caller as an empty URL.
                                override fun onSuccess(url: String) {
                                    UrlProcessLogUtils.logI("修改后的url:$url")
                                    callback.getFinalUrl(url)
                                }

                            },
                            requestParam.toJson())
        } catch (e: Exception) {
            UrlProcessLogUtils.logE("url修改请求出错", e)
            callback.getFinalUrl(originUrl)
        }
    }

    /**
     * Rewrites one URL for several channels, and the result map is keyed by channel name.
     */
    fun modifyUrlByChannels(module: String, sign: String, channels: List<String>, originUrl: String, callback: UrlProcessBatchCallback) {
        try {
            var requestParam = RequestParam().apply {
                this.biz = ZanUrlControlConfig.instance.getControlData().getBiz()
                this.appVersion =  ZanUrlControlConfig.instance.getControlData().getAppVersion()
                this.originUrl = originUrl
                this.channels = channels
                this.module = module
                this.sign = sign
                this.os = ZanUrlControlConfig.instance.getControlData().getOs()
                this.env = ZanUrlControlConfig.instance.getEnvParams()
            }
            UrlProcessLogUtils.logI("请求参数:${requestParam.toJson()}")
            ZanJSManager.get("com.youzan.mobile.urlmodify")
                    .executeJSFunction(String::class.java,
                            "com.youzan.mobile.urlmodify", "https://weex.example/mobile/js-goods/wscurl.html", "getFinalUrlByChannels",
                            object : ExecutorCallback<String> {
                                override fun onError(e: Throwable) {
                                    UrlProcessLogUtils.logE("url请求出错,请求参数:${requestParam.toJson()}", e)
                                    // Fallback maps every channel to originUrl. LinkedHashMap
                                    // keeps channel order, and duplicates collapse, e.g. channels
                                    // [a, b, a] give {a=originUrl, b=originUrl]. An empty list
                                    // gives an empty map.
                                    val map = LinkedHashMap<String, String>()
                                    channels.forEach {
                                        map[it] = originUrl
                                    }
                                    callback.getFinalUrlMap(map)
                                }

                                override fun onSuccess(json: String) {
                                    UrlProcessLogUtils.logI("修改后的channel map:$json")
                                    // The JSON object is parsed into a HashMap, so key order is
                                    // not kept. Channels absent from the response are not filled
                                    // in with originUrl.
                                    val map: Map<String, String> = Gson().fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
                                    callback.getFinalUrlMap(map)
                                }
                            },
                            requestParam.toJson())
        } catch (e: Exception) {
            UrlProcessLogUtils.logE("url修改请求出错", e)
            // Same per-channel fallback as onError, for failures before or during dispatch.
            val map = LinkedHashMap<String, String>()
            channels.forEach {
                map[it] = originUrl
            }
            callback.getFinalUrlMap(map)
        }
    }

    /**
     * Rewrites many URLs for one channel, and the result comes back as a list.
     */
    fun modifyUrls(module: String, sign: String, channel: String, urls: List<String>, callback: UrlProcessBatchUrlCallback) {
        try {
            var requestParam = RequestParam().apply {
                this.biz = ZanUrlControlConfig.instance.getControlData().getBiz()
                this.appVersion =  ZanUrlControlConfig.instance.getControlData().getAppVersion()
                this.urls = urls
                this.channel = channel
                this.module = module
                this.sign = sign
                this.os = ZanUrlControlConfig.instance.getControlData().getOs()
                this.env = ZanUrlControlConfig.instance.getEnvParams()
            }
            UrlProcessLogUtils.logI("请求参数:${requestParam.toJson()}")
            ZanJSManager.get("com.youzan.mobile.urlmodify")
                    .executeJSFunction(String::class.java,
                            "com.youzan.mobile.urlmodify", "https://weex.example/mobile/js-goods/wscurl.html", "getFinalUrls",
                            object : ExecutorCallback<String> {
                                override fun onError(e: Throwable) {
                                    UrlProcessLogUtils.logE("url请求出错,请求参数:${requestParam.toJson()}", e)
                                    // The input list is returned unchanged on script failure.
                                    callback.getFinalUrls(urls)
                                }

                                override fun onSuccess(json: String) {
                                    UrlProcessLogUtils.logI("修改后的channel map:$json")
                                    // The parsed JSON array replaces the input list, and its size
                                    // is not compared with urls.
                                    val map: List<String> = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                                    callback.getFinalUrls(map)
                                }
                            },
                            requestParam.toJson())
        } catch (e: Exception) {
            UrlProcessLogUtils.logE("url修改请求出错", e)
            callback.getFinalUrls(urls)
        }
    }
}
