/*
 * Carries activity and marketing tags for a promotion page and answers two yes/no checks over the
 * marketing tag list.
 */
package com.zendador.max.goods.detail.data.bean

import androidx.annotation.Keep

@Keep
data class GoodsPromotionPageActivityTagInfo(
    val activityTagList: List<String>?,
    val tagsList: ArrayList<String>?,
    val tagInfoList: ArrayList<TagInfoList>?,
    val marketingTagDTOList: List<MarketingTagDTO>?
) {
    /**
     * True only when the list exists and some entry has type "0"; a null list gives false through
     * the == true check.
     */
    fun hasHotPromotion(): Boolean {
        return marketingTagDTOList?.any { it.marketingTagType == "0" } == true
    }

    /**
     * Same check as above, but for type "2".
     */
    fun hasWellChosen(): Boolean {
        return marketingTagDTOList?.any { it.marketingTagType == "2" } == true
    }
}
