/*
 * Bottom bar for a goods detail page whose bean reports the goods as off shelf. It inflates its
 * own layout and shows only when the entry's bean has isGoodsOffShelf true. It binds no click
 * listeners and no data, so the layout appears exactly as inflated. Its constructors use the same
 * default-argument pattern as the other bottom views, with a missing defStyleAttr becoming 0.
 */
package com.zendador.max.goods.detail.ui.view.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailGoodsOffShelfBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 详情页底部控件-商品已下架
 */
public final class GoodsDetailBottomViewOffShelf
        extends GoodsDetailBottomBase<GoodsLayoutGoodsDetailGoodsOffShelfBinding> {
    public GoodsDetailBottomViewOffShelf(Context context, AttributeSet attrs) {
        // Mask 4 makes the mask constructor set defStyleAttr to 0 and keep attrs.
        this(context, attrs, 0, 4, null);
    }

    public GoodsDetailBottomViewOffShelf(
            Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: the mask bits select which arguments fall back to their defaults.
    public GoodsDetailBottomViewOffShelf(
            Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 6 gives this(context, null, 0) whatever attrs and defStyleAttr were
        // passed.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public GoodsLayoutGoodsDetailGoodsOffShelfBinding createBinding() {
        // Passing true attaches the inflated layout directly to this view.
        return GoodsLayoutGoodsDetailGoodsOffShelfBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void bindClickListeners(GoodsLayoutGoodsDetailGoodsOffShelfBinding goodsLayoutGoodsDetailGoodsOffShelfBinding, GoodsDetailBottomView.Entry entry) {
    }

    /**
     * A null entry or a null bean hides this bar, as does a bean that is not off shelf.
     */
    @Override
    public boolean shouldShow(GoodsDetailBottomView.Entry entry) {
        GoodsPromotionPageItemInfo goodsPromotionPageItemInfo;
        if (entry == null) {
            goodsPromotionPageItemInfo = null;
        } else {
            goodsPromotionPageItemInfo = entry.getBean();
        }
        return goodsPromotionPageItemInfo != null && goodsPromotionPageItemInfo.isGoodsOffShelf();
    }

    @Override
    public void bindData(GoodsLayoutGoodsDetailGoodsOffShelfBinding goodsLayoutGoodsDetailGoodsOffShelfBinding, GoodsDetailBottomView.Entry entry) {
    }
}
