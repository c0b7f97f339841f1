/*
 * Holds editable promotion text fields and a recommendation-hiding flag, all non-null with
 * defaults.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class PromoteEditObj(
    var introTitleStr: String = "",
    var authorStr: String = "",
    var buyBtnStr: String = "",
    var urlNote: String = "",
    var hideRecommend: Boolean = true
)
