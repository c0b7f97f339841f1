/*
 * Builds a paging request that defaults to page 1, size 10 and the CPS goods type.
 */
package com.zendador.business.order.data

import androidx.annotation.Keep

@Keep
data class CartRequestParam(
    var pageNo: Int = 1,
    var pageSize: Int = 10,
    var goodsType: Int = ECartGoodsType.CPS.type,
    var title: String? = null
)
