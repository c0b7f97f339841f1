package com.zendador.max.goods.publish.activity;

import android.view.View;

import com.zendador.max.goods.publish.data.SkuInfoParam;
import com.zendador.max.goods.publish.view.GuangShopPublishSpecItemView;

import kotlin.jvm.internal.Lambda;
import unnamed.SingleArgFunction;

public final class SpecDataMapper extends Lambda<SkuInfoParam> implements SingleArgFunction<View, SkuInfoParam> {
    public static final SpecDataMapper INSTANCE = new SpecDataMapper();

    public SpecDataMapper() {
        super(1);
    }

    @Override
    public final SkuInfoParam invoke(View it) {
        GuangShopPublishSpecItemView guangShopPublishSpecItemView = it instanceof GuangShopPublishSpecItemView ? (GuangShopPublishSpecItemView) it : null;
        if (guangShopPublishSpecItemView == null) {
            return null;
        }
        return guangShopPublishSpecItemView.getData();
    }
}
