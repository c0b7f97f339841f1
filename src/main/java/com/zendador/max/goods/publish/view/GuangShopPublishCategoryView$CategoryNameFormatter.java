/*
 * Shared transform for joining category names into the path text: each item yields its name, or
 * the placeholder ? when the name is null, so a missing name still keeps its place in the path, as
 * in Food>?>Apple.
 */
package com.zendador.max.goods.publish.view;

import com.zendador.max.goods.publish.data.GuangShopCategoryBeanItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GuangShopPublishCategoryView$CategoryNameFormatter extends Lambda<CharSequence>
        implements Function1<GuangShopCategoryBeanItem, CharSequence> {
    public static final GuangShopPublishCategoryView$CategoryNameFormatter INSTANCE = new GuangShopPublishCategoryView$CategoryNameFormatter();
    
    public GuangShopPublishCategoryView$CategoryNameFormatter() {
        super(1);
    }
    
    @Override
    public final CharSequence invoke(GuangShopCategoryBeanItem it) {
        String name = it.getName();
        String result = name;
        if (result == null) {
            return "?";
        }
        return result;
    }
}
