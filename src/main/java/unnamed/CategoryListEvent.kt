package unnamed

import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem

/** The category path picked in the category popup, from the top level down, for the publish form. */
data class CategoryListEvent(val categories: List<GuangShopCategoryBeanItem>)
