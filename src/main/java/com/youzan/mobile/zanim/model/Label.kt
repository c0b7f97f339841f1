/*
 * Enumerates channel labels; each constant carries a display text, an Android color resource id
 * and a flag for whether unread counts apply. getLabel in LabelKt picks a constant from a raw
 * channel string.
 */
package com.youzan.mobile.zanim.model

import com.youzan.mobile.zanim.R

/**
 * color holds a resource id, not a resolved ARGB value; showUnread is true for eight constants,
 * from APP_MASTER through WSC and the three anonymous-guest ones.
 */
enum class Label(val type: String, val color: Int, val showUnread: Boolean) {
    WECHAT("公众号", R.color.zanim_label_official_account, false),
    MINI_APP("小程序", R.color.zanim_label_miniapp, false),
    APP_OPEN_SHOP("爱逛", R.color.zanim_label_app_shop_open, false),
    APP_MASTER("App大师", R.color.zanim_label_app_master, true),
    APP_SHOP("App开店", R.color.zanim_label_app_shop, true),
    BAIDU("百度", R.color.zanim_label_baidu, true),
    DISTRIBUTION("分销", R.color.zanim_label_distribution, true),
    WSC("微商城", R.color.zanim_label_wsc, true),
    MARS("星店精选", R.color.zanim_label_mars, false),
    YOUZAN_MINI_APP("星店小程序", R.color.zanim_label_youzan_miniapp, false),
    WSC_UNKNOWN("微商城匿名", R.color.zanim_label_youzan_wsc_bigfans, true),
    BROWSER_GUEST_UNKNOWN("浏览器匿名", R.color.zanim_label_youzan_wsc_browser_guest, true),
    BAIDU_GUEST("百度匿名", R.color.zanim_label_youzan_baidu_guest, true),
    BRAND_WEBSITE_GUEST("品牌官网", R.color.zanim_label_youzan_brandWebsiteGuest, false),
    CPS("星店客", R.color.zanim_label_cps, false),
    /**
     * Fallback that getLabel returns for null, empty, "admin" and any unmatched channel string.
     */
    UNKNOWN("其他", R.color.zanim_label_default, false);
}
