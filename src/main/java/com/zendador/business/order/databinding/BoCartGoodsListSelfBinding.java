/*
 * Binds a layout whose LinearLayout root contains a CartGoodsSelf child. inflate() builds it from
 * LayoutIds8.bo_cart_goods_list_self, and bind() confirms the child by ResIds.cart_goods_view
 * before constructing. A missing child raises a NullPointerException that names the id. The
 * binding exposes only the root through rootLayout and getRoot().
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.business.order.widget.cart.CartGoodsSelf;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoCartGoodsListSelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public BoCartGoodsListSelfBinding(@NonNull LinearLayout rootLayout,
            @NonNull CartGoodsSelf cartGoodsView) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BoCartGoodsListSelfBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoCartGoodsListSelfBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params during inflation, but attaching happens only below.
        // Passing true for attachToParent therefore requires a non-null parent.
        View root = inflater.inflate(LayoutIds8.bo_cart_goods_list_self, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoCartGoodsListSelfBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Only one view is required, so on any break id still holds ResIds.cart_goods_view, and
        // the message reports that name.
        missingId: {
            id = ResIds.cart_goods_view;
            CartGoodsSelf cartGoodsView = ViewBindings.findChildViewById(rootView, id);
            if (cartGoodsView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException at
            // this cast.
            return new BoCartGoodsListSelfBinding((LinearLayout) rootView, cartGoodsView);
        }
        // getResourceName maps the id back to its resource name, which is appended to the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
