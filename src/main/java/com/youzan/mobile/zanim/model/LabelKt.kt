/*
 * Maps raw channel strings to Label constants and builds MessageChannel values from them. getLabel
 * is the single mapping that both getLabel2MessageChannel overloads reuse. The JvmName annotations
 * give Java callers a LabelKt class and a separate name for the extension.
 */
@file:JvmName("LabelKt")

package com.youzan.mobile.zanim.model

import android.content.Context

/**
 * Exact matches run first, then prefix checks in order, so "baiduGuest" must stay above "baidu":
 * "baiduGuest1" yields BAIDU_GUEST, while "baidu1" yields BAIDU.
 */
fun getLabel(type: String?): Label =
    when {
        type == "weixin" -> Label.WECHAT
        type == "youzan" -> Label.WSC
        type == "fenxiao" -> Label.DISTRIBUTION
        type == "open" -> Label.APP_MASTER
        type == "admin" -> Label.UNKNOWN
        type == "brandWebsiteGuest" -> Label.BRAND_WEBSITE_GUEST
        type?.startsWith("cps") == true -> Label.CPS
        type?.startsWith("mmp_") == true -> Label.MINI_APP
        type?.startsWith("spotlight_") == true -> Label.MARS
        type?.startsWith("yzWeapp_") == true -> Label.YOUZAN_MINI_APP
        type?.startsWith("guang") == true -> Label.APP_OPEN_SHOP
        type?.startsWith("bigFans") == true -> Label.WSC_UNKNOWN
        type?.startsWith("browserGuest") == true -> Label.BROWSER_GUEST_UNKNOWN
        type?.startsWith("tripartite") == true -> Label.APP_SHOP
        type?.startsWith("baiduGuest") == true -> Label.BAIDU_GUEST
        type?.startsWith("baidu") == true -> Label.BAIDU
        type.isNullOrEmpty() -> Label.UNKNOWN
        else -> Label.UNKNOWN
    }

/**
 * The label's color resource id goes into nativeColor while color stays empty, and a null channel
 * becomes an empty name.
 */
fun getLabel2MessageChannel(context: Context, channel: String?): MessageChannel {
    val label = getLabel(channel)
    return MessageChannel(channel ?: "", label.type, "", label.color)
}

/**
 * Compares the whole string, so "weixin" gives false, while "mmp_abc" or null gives true.
 */
fun isSupportRevertByChannel(channel: String?): Boolean =
    !listOf("weixin", "mmp", "guang", "yzWeapp", "spotlight").contains(channel)

fun isTypeWeChat(type: String?): Boolean = type == "weixin"

/**
 * Without this name the extension's JVM signature (Context, String) would clash with the top-level
 * two-argument function.
 */
@JvmName("getLabel2MessageChannelOf")
fun Context.getLabel2MessageChannel(channel: String?): MessageChannel = getLabel2MessageChannel(this, channel)
