/*
 * Binds a tab-detail layout: a ConstraintLayout root with a plain View and a title TextView, both
 * kept as fields. inflate creates the view detached and passes it to bind. bind finds detail_view
 * first, then title_text, and throws with the missing ID's name if either is absent.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutTabDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final View detailView;
    @NonNull
    public final TextView titleText;

    public GoodsLayoutTabDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view, @NonNull TextView textView) {
        super();
        rootView = constraintLayout;
        detailView = view;
        titleText = textView;
    }

    @NonNull
    public static GoodsLayoutTabDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attach only with attachToParent true and a non-null parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_tab_detail, viewGroup, false);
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
    public static GoodsLayoutTabDetailBinding bind(@NonNull View view) {
        int i = ViewIds5.detail_view;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            // title_text is looked up directly here, and i is updated only on the failure path
            // below.
            TextView textView = (TextView) ViewBindings.findChildViewById(view, ViewIds5.title_text);
            if (textView != null) {
                // Both children were found; the cast expects a ConstraintLayout root.
                return new GoodsLayoutTabDetailBinding((ConstraintLayout) view, findChildViewById, textView);
            }
            // Reached only when detail_view exists but title_text does not; if detail_view is
            // missing, i keeps detail_view.
            i = ViewIds5.title_text;
        }
        // getResourceName turns the failing int ID into its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutTabDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(layoutInflater, null, false);
    }

}
