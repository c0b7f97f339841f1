/*
 * Predicate for the id -1 placeholder, applied by populateTabs to drop the previous placeholder
 * before a fresh one is appended, keeping one per stack.
 */
package com.zendador.max.goods.publish.fragment;

import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Matches the placeholder item (id -1)
public final class RootIdFilterCopy extends Lambda<Boolean> implements Function1<GuangShopCategoryBeanItem, Boolean> {

    public static final RootIdFilterCopy INSTANCE = new RootIdFilterCopy();

    @Override
    public final Boolean invoke(GuangShopCategoryBeanItem guangShopCategoryBeanItem) {
        // A null id never matches, so such items stay in the stack.
        Long id = guangShopCategoryBeanItem.getId();
        return id != null && id.longValue() == -1L;
    }

    public RootIdFilterCopy() {
        super(1);
    }
}
