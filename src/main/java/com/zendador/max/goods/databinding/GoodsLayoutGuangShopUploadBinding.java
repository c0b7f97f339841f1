/*
 * Binds a layout whose root is itself a RecyclerView, so there are no children to look up. bind
 * only checks the view for null and casts it. rootView and uploadList end up as the same
 * RecyclerView object. inflate builds the view and leaves everything else to bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import unnamed.ViewIds;

public final class GoodsLayoutGuangShopUploadBinding implements ViewBinding {
    @NonNull
    public final RecyclerView rootView;
    @NonNull
    public final RecyclerView uploadList;

    public GoodsLayoutGuangShopUploadBinding(@NonNull RecyclerView recyclerView,
            @NonNull RecyclerView recyclerView2) {
        super();
        rootView = recyclerView;
        uploadList = recyclerView2;
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_guang_shop_upload, viewGroup, false);
        // Attaching needs a non-null parent when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsLayoutGuangShopUploadBinding bind(@NonNull View view) {
        // A null view fails here with the message "rootView", before the cast is tried.
        Objects.requireNonNull(view, "rootView");
        // The one root view is cast twice and fills both fields; a root that is not a RecyclerView
        // throws ClassCastException.
        return new GoodsLayoutGuangShopUploadBinding((RecyclerView) view, (RecyclerView)
                view);
    }

}
