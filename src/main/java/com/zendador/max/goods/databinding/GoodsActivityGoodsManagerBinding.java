/*
 * Binds the goods-management screen layout to one holder object: a back image, a share image, a
 * tab indicator and a ViewPager2 under a ConstraintLayout root. inflate creates the views and
 * calls bind, which checks the four children in order. If any is missing, bind throws a
 * NullPointerException naming the first missing id; otherwise it returns the filled holder, used
 * through getRoot and the public fields.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zendador.mobile.indicator.MagicIndicator;

import unnamed.ViewIds;
import unnamed.ViewIds5;

/**
 * 商品管理
 */
public final class GoodsActivityGoodsManagerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView backImage;
    @NonNull
    public final AppCompatImageView shareImage;
    /**
     * Only located here; nothing in this class links the indicator to the pager.
     */
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager2 pager;

    public GoodsActivityGoodsManagerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView backImage, @NonNull AppCompatImageView shareImage,
            @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the parent only supplies layout params; with
        // attachToParent true the parent must be non-null, or addView throws NullPointerException.
        View root = inflater.inflate(ViewIds.goods_activity_goods_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsManagerBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when a break lands after this block it still holds the
        // id that was not found, e.g. pager's id if only the ViewPager2 is absent.
        missingId: {
            id = ViewIds5.back_image;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = ViewIds5.share_image;
            AppCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
            if (shareImage == null) {
                break missingId;
            }

            id = ViewIds5.indicator;
            MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = ViewIds5.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // Casting the root requires the layout's top view to be a ConstraintLayout; any other
            // root type throws ClassCastException here.
            return new GoodsActivityGoodsManagerBinding((ConstraintLayout) rootView, backImage,
                    shareImage, indicator, pager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
