/*
 * Binds a layout with a LinearLayout bar, a MagicIndicator and a ViewPager2 below them. The bar
 * and the indicator are separate fields, so callers can reach the bar container and the tab
 * indicator independently. bind checks the three children in order and throws, naming the first
 * missing one, instead of returning a partial binding. inflate always inflates detached and then
 * binds.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.R;

/**
 * The pages that add goods to a tag or a category in bulk (GoodsAllGoodsAddActivity,
 * GoodsClassifyGoodsAddActivity): a bar with the channel tabs, which opens the filter, over the
 * pager of the channels' goods lists.
 */
public final class GoodsActivityGoodsClassifyGoodsAddBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout barLayout;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager2 pager;

    public GoodsActivityGoodsClassifyGoodsAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout barLayout,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsActivityGoodsClassifyGoodsAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsClassifyGoodsAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root keeps the parent's layout params but is added
        // only by the branch below.
        View root = inflater.inflate(R.layout.goods_activity_goods_classify_goods_add, parent, false);
        // A true flag with a null parent throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsClassifyGoodsAddBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it still names the view that was
        // missing. Example: with no R.id.pager, the message names pager.
        int id;
        missingId: {
            id = R.id.barLayout;
            LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout; another root type throws
            // ClassCastException.
            return new GoodsActivityGoodsClassifyGoodsAddBinding((LinearLayout) rootView, barLayout, indicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
