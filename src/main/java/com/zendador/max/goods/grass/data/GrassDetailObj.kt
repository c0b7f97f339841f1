/*
 * Grass list detail; Gson reads itemList from the JSON key itemList, items or goodsList, and since
 * every property has a default, absent keys keep it, e.g. shelfStatus stays 0.
 */
package com.zendador.max.goods.grass.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GrassDetailObj(
    @SerializedName(value = "itemList", alternate = ["items", "goodsList"])
    var itemList: ArrayList<GrassDetailItem>? = arrayListOf(),
    var id: Int? = null,
    var listRecommendation: String? = null,
    var listName: String? = null,
    var shelfStatus: Int? = 0,
    var guangBusinessName: String? = null,
    var guangBusinessLogo: String? = null,
    var itemSize: Int? = 0,
)
