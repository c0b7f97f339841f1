/*
 * Grass list request; id defaults to 0, grassListType to 1, itemList to empty.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep

@Keep
data class GrassCreateReq(
    var id: Int? = 0,
    var grassListType: Int? = 1,
    var listRecommendation: String? = null,
    var listName: String? = null,
    var itemList: ArrayList<GrassCreateGoodObj>? = arrayListOf()
)
