/*
 * Returns true for only eleven MessageType constants; any other type, such as FILE, EVENT or an
 * unknown string, gives false.
 */
@file:JvmName("MessageKt")

package com.youzan.mobile.zanim.model

fun messageNeedShow(type: String): Boolean =
    when (type) {
        MessageType.MULTICARD,
        MessageType.CARD,
        MessageType.LINK,
        MessageType.NEWS,
        MessageType.SCAN,
        MessageType.TEXT,
        MessageType.IMAGE,
        MessageType.MUSIC,
        MessageType.VIDEO,
        MessageType.VOICE,
        MessageType.LOCATION -> true
        else -> false
    }
