/*
 * Groups promotion results with daily generation counts, held as strings, and a default edit
 * config; all fields start null.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteObjV2(
    var goodsResult: MutableList<PromoteObj>? = null,
    var guangBusiness: PromoteGuangBusiness? = null,
    var alreadyDayGenerateTime: String? = null,
    var totalDayGenerateTime: String? = null,
    var defaultEditConfig: GoodsParamList? = null
)
