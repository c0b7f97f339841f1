/*
 * Holds the settings for a goods-list generation request along with its goods entries.
 */
package com.zendador.max.goods.promote.data

import androidx.annotation.Keep

@Keep
data class GoodsParamList(
    var title: String?=null,
    var author: String?=null,
    var btnText: String?=null,
    var urlNote: String?=null,
    var isHiddenRecommended: Int=1,//1 不隐藏；2 隐藏
    var regenerate: Int=0,//1:重新生成所有  2:重新生成图片和动效  3：重新生成讲解
    var goodsParamList: MutableList<GoodsParam>?=null,
    var id:Int?=0,
    var taskId :String?=null, //  任务id
    var grassListId : String?=null,  // 模板id
){
    /**
     * Returns "" for a null or empty list, else the aliases joined in list order: a, b gives
     * "a,b", and a null alias becomes "null".
     */
    fun generateAliases(): String {
        val aliases = mutableListOf<String?>()
        if (goodsParamList.isNullOrEmpty())return ""
        goodsParamList?.forEach { aliases.add(it.alias) }
        return aliases.joinToString(",")
    }
}
