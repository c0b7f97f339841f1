/*
 * Alias, image and title default to empty strings; isHaitao defaults to null.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class Good(
    var alias: String? = "",
    var goodsImg: String? = "",
    var goodsTitle: String? = "",
    var isHaitao:Boolean?=null
)
