/*
 * Wraps the inflated single-spec layout, whose ConstraintLayout root contains one included price
 * layout, and exposes the root and a nested price binding. Both inflate overloads create the view
 * and pass it to bind. bind finds the price child by ID and wraps it with
 * GoodsLayoutGuangShopPublishPriceBinding.bind, so the nested binding is ready as soon as this
 * object exists.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutGuangShopPublishSpecSingleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final GoodsLayoutGuangShopPublishPriceBinding priceBinding;

    public GoodsLayoutGuangShopPublishSpecSingleBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull GoodsLayoutGuangShopPublishPriceBinding priceBinding) {
        super();
        rootView = constraintLayout;
        this.priceBinding = priceBinding;
    }

    @NonNull
    public static GoodsLayoutGuangShopPublishSpecSingleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Giving the parent while passing false lets the inflater use the parent's layout params
        // for the root without adding it yet.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_guang_shop_publish_spec_single, viewGroup, false);
        // With attachToParent true the parent must not be null, or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsLayoutGuangShopPublishSpecSingleBinding bind(@NonNull View view) {
        int i = ViewIds5.price_layout;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        // A missing price child stops binding here with a NullPointerException that names the
        // resource, so the failure shows at bind time rather than on first use.
        if (findChildViewById == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        // The cast expects the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new GoodsLayoutGuangShopPublishSpecSingleBinding((ConstraintLayout) view,
                GoodsLayoutGuangShopPublishPriceBinding.bind(findChildViewById));
    }

    @NonNull
    public static GoodsLayoutGuangShopPublishSpecSingleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root is never attached and gets no layout params taken from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

}
