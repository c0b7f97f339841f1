/*
 * Turns a child view of the spec list into its SkuInfoParam for GoodsPublishSpecActivity.getData,
 * and every call shares the single INSTANCE.
 */
package com.zendador.max.goods.publish.activity;

import android.view.View;

import com.zendador.max.goods.publish.data.SkuInfoParam;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecItemView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SpecDataMapper extends Lambda<SkuInfoParam> implements Function1<View, SkuInfoParam> {
    public static final SpecDataMapper INSTANCE = new SpecDataMapper();

    public SpecDataMapper() {
        super(1);
    }

    @Override
    public final SkuInfoParam invoke(View it) {
        // A view that is not a spec item maps to null, which leaves a null entry in the resulting
        // list.
        GuangShopPublishSpecItemView guangShopPublishSpecItemView = it instanceof GuangShopPublishSpecItemView ? (GuangShopPublishSpecItemView) it : null;
        if (guangShopPublishSpecItemView == null) {
            return null;
        }
        return guangShopPublishSpecItemView.getData();
    }
}
