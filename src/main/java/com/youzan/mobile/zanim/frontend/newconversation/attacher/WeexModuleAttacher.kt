/*
 * Listens for the "marketing-center-coupon-promote-send" Weex notification and sends the coupons
 * chosen there into the conversation. For each event, attach parses the selected coupon list from
 * JSON. getModifyUrl then rewrites the share URLs of all coupons in one batch, and the callback
 * writes each result back into the same list by index. After that, the user type decides whether
 * the coupons go out as one text message or as a "coupon_list" card. Both send calls are posted
 * with runOnUiThread, so they run on the UI thread whatever thread delivers the URL callback.
 */
package com.youzan.mobile.zanim.frontend.newconversation.attacher

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.youzan.mobile.urlmodify.ZanUrlControl
import com.youzan.mobile.urlmodify.callback.UrlProcessBatchUrlCallback
import com.youzan.mobile.weexmodule.WeexModuleManager
import com.youzan.mobile.weexmodule.service.NotificationObserver
import com.youzan.mobile.weexmodule.service.WXMNotificationService
import com.youzan.mobile.zanim.imAnalysisTrack
import com.youzan.mobile.zanim.frontend.conversation.remote.response.ExclusiveCouponItemFromWeex
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationFragment
import unnamed.WeexData
import unnamed.WeexEvent

class WeexModuleAttacher : IConversationAttacher<DkfConversationFragment> {

    /**
     * Passes the URLs to ZanUrlControl.modifyUrls with three fixed scope strings, then hands block
     * a mutable copy of the final list. The order of the returned list is what the caller uses to
     * map each URL back to its coupon.
     */
    fun getModifyUrl(urls: MutableList<String>, block: (MutableList<String>) -> Unit) {
        ZanUrlControl.modifyUrls(
                "customer_service",
                "coupon_send",
                "customer",
                urls,
                object : UrlProcessBatchUrlCallback {
                    override fun getFinalUrls(finalUrls: List<String>) {
                        "final Urls $finalUrls"
                        block.invoke(finalUrls.toMutableList())
                    }
                })
    }

    override fun attach(fragment: DkfConversationFragment) {
        // Registers an observer that captures the fragment, so every later event of this name runs
        // the whole send flow against that fragment.
        WeexModuleManager.get().addNotification("marketing-center-coupon-promote-send", WXMNotificationService(object : NotificationObserver {
            override fun onEvent(event: WeexEvent) {
                fragment.imAnalysisTrack("ZIM_COUPONLIST_SENDCOUPON")

                // Re-serialises the "selectedList" field to a JSON string so Gson can parse it.
                // This parse sits outside the try below, so malformed JSON propagates to whoever
                // delivers the event.
                val jsonString = event.data("selectedList").json()
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // ExclusiveCouponItemFromWeex objects instead of generic maps.
                val mediaChooseCardList = object : TypeToken<List<ExclusiveCouponItemFromWeex>>() {}.type
                val selectResult = Gson().fromJson<List<ExclusiveCouponItemFromWeex>>(jsonString, mediaChooseCardList)
                // The user type is read once per event and captured by the URL callback.
                val userType = DkfConversationArguments.userType
                // Only exceptions raised while this try is active are caught. If the URL callback
                // runs after getModifyUrl has returned, exceptions thrown inside it escape this
                // handler.
                try {
                    // urls keeps the order of selectResult, so index i of the rewritten list
                    // belongs to selectResult[i].
                    val urls = mutableListOf<String>()
                    selectResult.forEach {
                        urls.add(it.shareUrl)
                    }
                    // Writes each rewritten URL back by index. For example, with two coupons the
                    // URLs [a, b] come back as [a', b'], and then selectResult[0].shareUrl becomes
                    // a'. A returned list longer than selectResult would throw
                    // IndexOutOfBoundsException.
                    getModifyUrl(urls) { shareUrls ->
                        shareUrls.forEachIndexed { i, s ->
                            selectResult[i].shareUrl = s
                        }
                        // 根据用户类型发送文本或卡片
                        if (userType.contains("weixin") || userType.contains("mmp")
                                || userType.contains("spotlight") || userType.contains("yzWeapp")
                                || userType.contains("guang")) {
                            // For these user types, each coupon becomes one text line of the form
                            // "title：formatContent，valueText+valueUnit领取链接shareUrl" followed by a
                            // newline. An empty selection sends an empty string.
                            var concatMessage = ""
                            for (i in 0 until selectResult.size) {
                                // The suffix starts with "&", so it joins an existing query
                                // string. It is added after the rewrite, so the text carries the
                                // rewritten URL plus the scene parameter.
                                selectResult[i].shareUrl += "&scene=customer_service_send_card"
                                concatMessage += selectResult[i].title + "：" + selectResult[i].formatContent + "，" + selectResult[i].valueText + selectResult[i].valueUnit + "领取链接" + selectResult[i].shareUrl + "\n"
                            }
                            // If the fragment has no activity, the safe call skips the block and
                            // the message is dropped without any notice.
                            fragment.activity?.runOnUiThread {
                                fragment.sendTextMessage(concatMessage)
                            }
                        } else {
                            // 组装卡片传递的数据
                            val couponData: HashMap<String, Any> = HashMap()
                            val coupons = mutableListOf<HashMap<String, Any>>()
                            for (i in 0 until selectResult.size) {
                                // Same scene suffix as the text branch, added before the URL is
                                // copied into "fetch_url".
                                selectResult[i].shareUrl += "&scene=customer_service_send_card"
                                val coupon = HashMap<String, Any>()
                                coupon.apply {
                                    put("activity_id", selectResult[i].couponId)
                                    put("fetch_url", selectResult[i].shareUrl)
                                    put("title", selectResult[i].title)
                                    put("threshold_copywriting", selectResult[i].formatContent)
                                    put("unit_copywriting", selectResult[i].valueUnit)
                                    put("value_copywriting", selectResult[i].valueText)
                                }
                                coupons.add(coupon)
                            }
                            couponData["title"] = "亲，这是您的专属优惠券哦"
                            couponData["data"] = coupons
                            fragment.activity?.runOnUiThread {
                                // The payload is wrapped in WeexData and sent with the type
                                // "coupon_list". As in the text branch, nothing is sent when the
                                // activity is null.
                                fragment.sendMessage(WeexData.of(couponData), "coupon_list")
                            }
                        }
                    }
                } catch (error: Exception) {
                    // On failure, the stack trace is printed and no message is sent.
                    error.printStackTrace()
                }
            }
        }))
    }
}
