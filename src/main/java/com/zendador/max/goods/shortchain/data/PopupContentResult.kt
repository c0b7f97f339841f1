/*
 * Holds a popup's activity text, supplier ids, goods count, picture lists and optional promotion
 * info.
 */
package com.zendador.max.goods.shortchain.data

import androidx.annotation.Keep

/**
 * goodsPics and showPics have no defaults, so every construction must supply them.
 */
@Keep
data class PopupContentResult(
    var activityDesc: String? = "",
    var activityName: String? = "",
    var activityTime: String? = "",
    var supplierId: String? = "",
    var sourceKdtId: String? = "",

    var goodsCount: Int? = 0,
    var goodsPics: ArrayList<String>?,
    var showPics: ArrayList<String>?,
    var goodsPromotionPageItemInfo: GoodsPromotionPageItemInfo? = null,

    var grassListId: Int? = 0
)
