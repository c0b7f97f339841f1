package com.zendador.max.goods.publish.data

import androidx.annotation.Keep

@Keep
data class CategoryInfo(
    val categoryId: Long?,
    val categoryName: String?,
    val fullPaths: List<FullPath>?,
) {

    /**
     * Null fullPaths gives null and an empty list gives an empty list. Each path's categoryRuleId
     * becomes the item's categoryRuleId.
     */
    fun toGuangShopCategoryBeanItem(): List<GuangShopCategoryBeanItem>? {
        return fullPaths?.map { fullPath ->
            GuangShopCategoryBeanItem(
                categoryRuleId = fullPath.categoryRuleId,
                id = fullPath.id,
                name = fullPath.name
            )
        }?.toMutableList()
    }
}
