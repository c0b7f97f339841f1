/*
 * Pairs a mutable event name string with an optional untyped payload, and the companion holds four
 * predefined name constants.
 */
package com.zendador.max.common.webview.event

import androidx.annotation.Keep

@Keep
data class JsEvent(
    var what: String,
    var obj: Any? = null
){
    companion object{
        const val VERIFY_SUBMIT = "verifySubmit"
        const val GOODS_QUALIFICATION = "goodsQualification"
        const val SHARE_COMPLETE = "shareComplete"
        const val CHANNEL_WINDOW_ALL_AUTH = "wxChannelAuthorized"
    }
}
