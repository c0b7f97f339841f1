/*
 * Bottom bar for entries whose activity tag has a hot promotion and whose shop reports takeUpLimit
 * as false. Its one action is the mark button (secondText); clicks are throttled to one per 1000
 * ms and reported to the inherited click listener as code 0. bindData sets the mark button's text,
 * colour and icon from the bean's mark flag and puts the shop's take-up limit description in
 * firstText.
 */
package com.zendador.max.goods.detail.ui.view.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zendador.max.goods.databinding.GoodsLayoutGoodsDetailBottomPromotionBinding;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageActivityTagInfo;
import com.zendador.max.goods.detail.data.bean.GoodsPromotionPageItemInfo;
import com.zendador.max.goods.detail.data.bean.GuangShopInfo;

import unnamed.AppColorIds;
import unnamed.AppResourceIds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DensityUtils;
import unnamed.DividerDrawables;
import unnamed.TextViewDrawableUtils;
import unnamed.ClickUtils;

/**
 * 详情页底部控件-推广渠道
 */
public final class GoodsDetailBottomViewPromotion extends GoodsDetailBottomBase<GoodsLayoutGoodsDetailBottomPromotionBinding> {
    public GoodsDetailBottomViewPromotion(Context context, AttributeSet attrs) {
        // Mask 4 makes the mask constructor set defStyleAttr to 0 and keep attrs.
        this(context, attrs, 0, 4, null);
    }

    public GoodsDetailBottomViewPromotion(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Default-argument constructor: the mask bits select which arguments fall back to their defaults.
    public GoodsDetailBottomViewPromotion(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 with attrs A becomes this(context, A, 0).
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public GoodsLayoutGoodsDetailBottomPromotionBinding createBinding() {
        // Passing true attaches the inflated layout directly to this view.
        return GoodsLayoutGoodsDetailBottomPromotionBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Always reports code 0 whatever view was clicked, because only secondText gets this listener.
     */
    public static final void onMarkClick(GoodsDetailBottomViewPromotion goodsDetailBottomViewPromotion, View view) {
        goodsDetailBottomViewPromotion.getClickListener().invoke(0);
    }

    @Override
    public void bindClickListeners(GoodsLayoutGoodsDetailBottomPromotionBinding goodsLayoutGoodsDetailBottomPromotionBinding, GoodsDetailBottomView.Entry entry) {
        GoodsDetailBottomViewPromotion goodsDetailBottomViewPromotion = this;
        ClickUtils.setOnThrottleClickListener(goodsLayoutGoodsDetailBottomPromotionBinding.secondText, 1000L,
                view -> onMarkClick(goodsDetailBottomViewPromotion, view));
    }

    /**
     * Two gates apply. A missing entry or activity, or an activity without a hot promotion, hides
     * the bar. After that, a missing shop or a null takeUpLimit counts as limited, so the bar
     * shows only when takeUpLimit is explicitly false. For example, a hot promotion with
     * takeUpLimit null returns false.
     */
    @Override
    public boolean shouldShow(GoodsDetailBottomView.Entry entry) {
        boolean takeUpLimited;
        GuangShopInfo shop;
        Boolean takeUpLimit;
        GoodsPromotionPageActivityTagInfo activity;
        if (entry == null) {
            activity = null;
        } else {
            activity = entry.getActivity();
        }
        if (!(activity != null && activity.hasHotPromotion())) {
            return false;
        }
        if (entry == null || (shop = entry.getShop()) == null || (takeUpLimit = shop.getTakeUpLimit()) == null) {
            takeUpLimited = true;
        } else {
            takeUpLimited = takeUpLimit.booleanValue();
        }
        return !takeUpLimited;
    }

    /**
     * A null bean or a null mark flag counts as unmarked. With no shop, firstText is given null
     * and so shows no text.
     */
    @Override
    public void bindData(GoodsLayoutGoodsDetailBottomPromotionBinding goodsLayoutGoodsDetailBottomPromotionBinding, GoodsDetailBottomView.Entry entry) {
        GuangShopInfo shop;
        GoodsPromotionPageItemInfo bean;
        boolean mark = false;
        if (entry == null) {
            bean = null;
        } else {
            bean = entry.getBean();
        }
        Boolean isMark = bean == null ? null : bean.isMark();
        if (isMark != null) {
            mark = isMark.booleanValue();
        }
        setSoldOutState(mark);
        shop = entry == null ? null : entry.getShop();
        goodsLayoutGoodsDetailBottomPromotionBinding.firstText.setText(shop == null ? null : shop.getTakeUpLimitDesc());
    }

    /**
     * Sets secondText's text, colour and compound icon (with 4dp padding) from the marked flag. It
     * does nothing until the binding exists.
     */
    @Override
    public void setSoldOutState(boolean marked) {
        GoodsLayoutGoodsDetailBottomPromotionBinding binding = getBinding();
        TextView textView = binding == null ? null : binding.secondText;
        if (textView != null) {
            textView.setText(marked ? DensityUtils.getString(AppResourceIds.markedText) : DensityUtils.getString(AppResourceIds.unmarkedText));
            textView.setTextColor(marked ? DensityUtils.getColor(AppColorIds.markedTextColor) : DensityUtils.getColor(AppColorIds.defaultTextColor));
            TextViewDrawableUtils.setCompoundDrawable(textView, marked ? DividerDrawables.markedIcon : DividerDrawables.unmarkedIcon, DensityUtils.dp2px(4));
        }
    }
}
