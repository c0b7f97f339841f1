/*
 * Maps each invitation scene to the type code sent with the group helper's settings updates.
 */
package com.zendador.max.homepage.addgroup.viewmodel

import unnamed.GuideType

/**
 * Where the group invitation shows: on the shop's home page or after an order is paid.
 */
enum class GuideScene(val type: Int) {
    HOME_PAGE(GuideType.homePageType),
    PAY_ORDER(GuideType.orderType),
}
