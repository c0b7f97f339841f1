/*
 * Predicate for the id -1 placeholder, applied by getFilteredCategories so the path posted for a
 * leaf choice carries only real categories.
 */
package com.zendador.max.goods.publish.fragment;

import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches the placeholder item (id -1)
public final class RootIdFilter extends Lambda<Boolean> implements Function1<GuangShopCategoryBeanItem, Boolean> {

    public static final RootIdFilter INSTANCE = new RootIdFilter();

    @Override
    public final Boolean invoke(GuangShopCategoryBeanItem guangShopCategoryBeanItem) {
        // A null id never matches, so items without an id are kept.
        Long id = guangShopCategoryBeanItem.getId();
        return id != null && id.longValue() == -1L;
    }

    public RootIdFilter() {
        super(1);
    }
}
