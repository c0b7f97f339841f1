/*
 * String constants for message type values. messageNeedShow in MessageKt switches on some of them,
 * so changing a value changes which messages it accepts. Names do not always match values:
 * EXCLUSIVE_COUPON is "coupon_list", CASH_PAYMENT is "petty_cash_payment", and CHECK_CARD_TEXT is
 * "card_text".
 */
package com.youzan.mobile.zanim.model

object MessageType {
    const val TEXT = "text"
    const val LINK = "link"
    const val FILE = "file"
    const val IMAGE = "image"
    const val CARD = "card"
    const val COUPON = "coupon"
    const val ORDER_DETAIL = "order_detail"
    const val CASH_PAYMENT = "petty_cash_payment"
    const val PRODUCT_DETAIL = "product_detail"
    const val MULTICARD = "multicard"
    const val CARD_LIST = "card_list"
    const val EXCLUSIVE_COUPON = "coupon_list"
    const val GUESS = "guess"
    const val EVALUATION = "evaluation"
    const val NEWS = "news"
    const val MUSIC = "music"
    const val VIDEO = "video"
    const val VOICE = "voice"
    const val SCAN = "scan"
    const val LOCATION = "location"
    const val EVENT = "event"
    const val FAQ = "faq"
    const val GOODS_TO_SEND = "goods_to_send"
    /**
     * The value contains colons, so it matches only as the full string "service_card:self:send".
     */
    const val SERVICE_CARD = "service_card:self:send"
    const val SOURCE_CARD = "sourcecard"

    /**
     * 预约（多字段确认发送的）
     */
    const val CHECK_ORDER = "check_order"
    /**
     * 预约（多字段确认回调的）
     */
    const val CHECK_CARD_TEXT = "card_text"
    /**
     * 小程序消息
     */
    const val MINI_PROGRAM = "miniprogrampage"
    /**
     * Same value as MINI_PROGRAM with an "evaluation_" prefix.
     */
    const val MINI_PROGRAM_EVALUATION = "evaluation_miniprogrampage"
    /**
     * 服务通知
     */
    const val NOTIFICATION = "notification"
    const val NOTICE = "notice"
    /**
     * 微信图文卡片
     */
    const val LINK_CARD = "linkcard"


    const val SOCKET_PUSH = "socketPush"

    /**
     * 持久消息通知
     */
    const val PERSIST_NOTICE = "persistnotice"
    /**
     * Prefixed variants of PERSIST_NOTICE's value; names are kept as spelled.
     */
    const val HIGHT_PERSIST_NOTICE = "hight_persistnotice"
    const val FANS_PERSISTNOTICE = "fans_persistnotice"
    const val MARKDOWN = "markdown"
    const val QRCODE = "qrcode"

}
