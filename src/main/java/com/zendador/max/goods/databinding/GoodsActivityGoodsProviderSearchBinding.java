/*
 * Binds the goods-provider search screen layout to a holder object: a search bar container with a
 * cancel text and a clearable input. inflate builds the views and calls bind, which finds the
 * three children in order and throws a NullPointerException naming the first missing id.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.ClearEditText;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsActivityGoodsProviderSearchBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView cancelText;
    /**
     * Found under the search_input id, not search_edit, so the layout must keep that id on this
     * view.
     */
    @NonNull
    public final ClearEditText searchEdit;

    /**
     * Only reached from bind with all three children found, so no argument is null.
     */
    public GoodsActivityGoodsProviderSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout searchLayout, @NonNull AppCompatTextView cancelText,
            @NonNull ClearEditText searchEdit) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.searchEdit = searchEdit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsActivityGoodsProviderSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GoodsActivityGoodsProviderSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToParent true with a null parent
        // makes addView throw NullPointerException.
        View root = inflater.inflate(ViewIds.goods_activity_goods_provider_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GoodsActivityGoodsProviderSearchBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it naming the first view not found,
        // e.g. search_layout if the bar container is absent.
        missingId: {
            id = ViewIds5.search_layout;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = ViewIds5.cancel_text;
            AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = ViewIds5.search_input;
            ClearEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            // The root is cast, so a layout whose top view is not a ConstraintLayout throws
            // ClassCastException here.
            return new GoodsActivityGoodsProviderSearchBinding((ConstraintLayout) rootView,
                    searchLayout, cancelText, searchEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
