/*
 * Holds assorted helpers for the IM screens: null-and-empty fallbacks, a guarded call wrapper, and
 * navigation to customer service, assets, goods, order, refund, remark, help and shop pages. Most
 * navigators build a VIEW intent and pass it through checkActivityAvailable, which pins it to this
 * app's package. They start it only if something there resolves it. Goods, order and refund pages
 * first defer to ZanIMManager's bizActionConfig when one is set. Otherwise they fall back to web
 * URLs carrying the account token and AdminIdStore or DkfConversationArguments ids.
 */
@file:JvmName("OtherExtKt")

package com.youzan.mobile.zanim.ext

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import android.widget.TextView
import com.youzan.mobile.account.ZanAccount
import com.youzan.mobile.push.util.PlatformUtil
import com.youzan.mobile.zanim.ZanIMManager
import com.youzan.mobile.zanim.frontend.newconversation.DkfConversationArguments
import com.youzan.mobile.zanim.frontend.view.BetterLinkMovementMethod
import com.youzan.mobile.zanim.fromSideB
import com.youzan.mobile.zanim.state.AdminIdStore

/**
 * Throws IllegalStateException with the given message, empty by default, when the condition is
 * false.
 */
fun assertTrue(condition: Boolean, message: String = ""){
    if (!condition)
        throw IllegalStateException(message)
}

/**
 * 尽可能返回一个值
 * @param func 尽可能执行一个方法，来拿到一个结果
 */
inline fun <T : Any> tryVerbosely(defaultValue: T? = null, func: () -> T?): T? {
    // Any Throwable from func yields defaultValue. A null returned normally is passed through, so
    // tryVerbosely("x") { null } gives null, not "x".
    return try {
        func()
    } catch (e: Throwable) {
        if (!e.message.isNullOrEmpty()) {
            e.message
        }
        defaultValue
    }
}

fun goH5CustomerService(context: Context) {
    val token = ZanAccount.services().accountStore().token()
    // The customer-service web page for the current shop is authenticated by passing the OAuth
    // token and its type in the query.
    val url = "https://help.shop.example/online/wscApp/index?" +
        "kdt_id=${AdminIdStore.kdtId}" +
        "&access_token=$token" +
        "&access_token_type=oauth"
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .checkActivityAvailable(context)
        ?.let {
            context.startActivity(it)
        }

}

fun goAssetsWeexPage(context: Context?, url: String?, outOrderNo: String?, shopKdtId: String? = null) {
    if (context == null) {
        return
    }

    // Nothing opens without a current conversation id; the side-B branch forwards that id in its
    // params.
    if (TextUtils.isEmpty(DkfConversationArguments.conversationId)) {
        return
    }

    // Side B opens the assets container as an h5 page with url and a params map. The other side
    // opens the transfer screen with only order number and shop id.
    if (fromSideB()) {
        //SideB通过urlScheme来跳转WeexPage
        Intent(Intent.ACTION_VIEW, Uri.parse("youzan://zanassets/container"))
            .checkActivityAvailable(context)
            ?.let { intent ->
                intent.`package` = context.packageName
                intent.putExtra("url", url)
                intent.putExtra("type", "h5")
                // hashMapOf gives a HashMap, which is Serializable and so travels as one intent
                // extra. shopKdtId is added only when non-empty.
                val params = hashMapOf(
                    "outOrderNo" to outOrderNo,
                    "conversationId" to DkfConversationArguments.conversationId
                )
                if (!shopKdtId.isNullOrEmpty()) params["shopKdtId"] = shopKdtId
                intent.putExtra("params", params)
                context.startActivity(intent)
            }
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse("youzan://zanassets/transfer"))
            .checkActivityAvailable(context)
            ?.let { intent ->
                intent.`package` = context.packageName
                intent.putExtra("outOrderNo", outOrderNo)
                // A null shopKdtId is sent as an empty string.
                intent.putExtra("shopKdtId", shopKdtId ?: "")
                context.startActivity(intent)
            }
    }
}

/**
 * Empty as well as null falls through: "" then "a" gives "a", while "b" then "a" gives "b".
 */
infix fun String?.then(other: String?): String? {
    return if (this.isNullOrEmpty()) other
    else this
}

/**
 * The same with a non-null fallback, so the result is never null.
 */
@JvmName("thenNotNull")
infix fun String?.then(other: String): String {
    return if (this.isNullOrEmpty()) other
    else this
}

/**
 * Unlike the string versions, only null triggers the fallback, and block runs only in that case:
 * "".then { "a" } gives "".
 */
inline fun <reified T> T?.then(block: () -> T): T {
    return when (this) {
        null -> block()
        else -> this
    }
}

/**
 * Eager generic fallback on null only: null then 5 gives 5.
 */
infix fun <T> T?.then(other: T): T {
    return this ?: other
}

/**
 * notNullBlock runs on a non-null receiver. If it returns null, nullResult is used as well, so
 * "x".ifNullElse(0) { null } gives 0.
 */
inline fun <T, R> T?.ifNullElse(nullResult: R, notNullBlock: T.() -> R): R {
    if (this != null) {
        return notNullBlock.invoke(this) ?: nullResult
    }
    return nullResult
}


/**
 * Colors links, linkifies the HTML text through BetterLinkMovementMethod and runs block on any
 * link click. It returns true to report that click as handled.
 */
inline fun TextView.withUrlClickable(crossinline block: () -> Unit) {
    this.setLinkTextColor(Color.parseColor("#1989FA"))
    val old = this.text
    val text = old
    this.text = text
    BetterLinkMovementMethod.linkifyHtml(this)
        .setOnLinkClickListener(
            object : BetterLinkMovementMethod.OnLinkClickListener {
                override fun onClick(clickedView: TextView, url: String): Boolean {
                    block()
                    return true
                }
            })
}

/**
 * A null url does nothing. Otherwise the host's bizActionConfig handles it, or the url opens as a
 * VIEW intent inside this app.
 */
fun Context.goGoodsDetail(url: String?) {
    if (url == null) return
    if (ZanIMManager.imConfig.bizActionConfig != null) {
        ZanIMManager.imConfig.bizActionConfig?.goGoodsDetail(this, url)
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .checkActivityAvailable(this)
            ?.let {
                this.startActivity(it)
            }
    }
}

fun Context.goOrderDetail(orderId: String?) {
    if (orderId == null) return
    if (ZanIMManager.imConfig.bizActionConfig != null) {
        ZanIMManager.imConfig.bizActionConfig?.goOrderDetail(
            this, orderId
        )
    } else {
        val token = ZanAccount.services().accountStore().token()
        // Side B uses the merchant order page with the account token. The other side uses the
        // buyer page keyed by order_no and kdtIdForC.
        val url =
            if (fromSideB())
                "https://wap.shop.example/v2/kdtapp/order/detail?order_number=$orderId&access_token=$token&access_token_type=oauth"
            else
                "https://h5.shop.example/wsctrade/order/detail?order_no=$orderId&kdt_id=${DkfConversationArguments.kdtIdForC}"
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .checkActivityAvailable(this)
            ?.let {
                this.startActivity(it)
            }
    }
}

fun Context.goOrderReturn(orderId: String?, showItemSequence: String?) {
    if (ZanIMManager.imConfig.bizActionConfig != null) {
        ZanIMManager.imConfig.bizActionConfig?.goOrderReturn(
            this, orderId, showItemSequence
        )
    } else {
        // The ids are interpolated as given, together with the account token and
        // AdminIdStore.kdtId.
        val url = "https://trade.shop.example/kdtapp/safe/info?order_no=$orderId&access_token=${ZanAccount.services().accountStore().token()}&access_token_type=oauth&item_id=$showItemSequence&kdt_id=${AdminIdStore.kdtId}"
        Intent(Intent.ACTION_VIEW, Uri.parse(url))
            .checkActivityAvailable(this)
            ?.let {
                this.startActivity(it)
            }

    }
}

fun Context.goOrderRemark(tradeId: String, tradeComment: String?) {
    // Extras are added only if the remark screen resolves in this app; otherwise the safe calls
    // skip everything.
    Intent(Intent.ACTION_VIEW, Uri.parse("wsc://order/tradeCommentEdit"))
        .checkActivityAvailable(this)
        ?.putExtra("TRADE_ID", tradeId)
        ?.putExtra("TRADE_COMMENT", tradeComment)
        ?.let {
            this.startActivity(it)
        }
}

fun Context.goPushHelperPage() {
    // Maker checks run in this order and the first match wins; any other device gets the general
    // help page.
    val url = when {
        PlatformUtil.isHuawei() -> "https://help.shop.example/displaylist/detail_4_4-2-33654"
        PlatformUtil.isXiaomi() -> "https://help.shop.example/displaylist/detail_4_4-2-33655"
        PlatformUtil.isMeizu() -> "https://help.shop.example/displaylist/detail_4_4-2-33668"
        PlatformUtil.isOppo() -> "https://help.shop.example/displaylist/detail_4_4-2-33657"
        PlatformUtil.isVivo() -> "https://help.shop.example/displaylist/detail_4_4-2-33660"
        PlatformUtil.isSamsung() -> "https://help.shop.example/displaylist/detail_4_4-2-34720"
        else -> "https://help.shop.example/displaylist/detail_4_1189"
    }

    Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .checkActivityAvailable(this)
        ?.let {
            this.startActivity(it)
        }
}

fun Context.goShopHome(kdtId: String?) {
    // Opens the shop home page for kdtId, only when the URL resolves to an activity in this app.
    val url = "https://wap.shop.example/v2/showcase/homepage?kdt_id=$kdtId"
    Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .checkActivityAvailable(this)
        ?.let {
            this.startActivity(it)
        }
}
