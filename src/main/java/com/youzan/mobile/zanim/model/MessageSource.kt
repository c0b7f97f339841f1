/*
 * String constants naming where a message came from: reply modes, goods, order or page origins,
 * and WeChat pushes. Callers compare raw source values against these strings.
 */
package com.youzan.mobile.zanim.model

object MessageSource {
    const val REAL_TIME_REPLY = "realtime_reply"
    const val AUTO_REPLY = "auto_reply"
    const val WAITING_REPLY = "waiting_reply"
    const val OFF_WORK_REPLY = "off_work_reply"
    const val AUTO_MARKETING = "auto_marketing"
    const val FAQ_REPLY = "faq_reply"
    const val WELCOME_REPLY = "welcome_reply"
    /**
     * The constant name is spelled CONSULATION, but its value is "consultation_timeout"; callers
     * must use the name as it is written.
     */
    const val CONSULATION_TIMEOUT = "consultation_timeout"
    const val HOSTING = "hosting"
    const val GOODS = "goods" //商品页面
    const val ORDER = "order" //订单来源
    const val PAGE = "page" //来源页面
    const val WECHAT_PUSH = "wechat_push" //微信消息推送
    const val WECHAT_TEMPLATE_PUSH = "wechat_template_push" //微信模版消息推送
}
