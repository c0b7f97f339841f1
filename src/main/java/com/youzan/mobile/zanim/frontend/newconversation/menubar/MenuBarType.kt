/*
 * Holds string constants for menu kinds. They are const values, so the compiler inlines each use
 * at its call site.
 */
package com.youzan.mobile.zanim.frontend.newconversation.menubar

object MenuBarType {
    /**
     * 订单
     * */
    const val MENU_TYPE_ORDER = "order"
    /**
     * 全猜
     * */
    const val MENU_TYPE_GUESS = "guess"
    /**
     * 优惠券
     * */
    const val MENU_TYPE_COUPON = "coupon"
    /**
     * faq
     * */
    const val MENU_TYPE_FAQ = "faq"
    /**
     * link
     * */
    const val MENU_TYPE_LINK = "link"
}
