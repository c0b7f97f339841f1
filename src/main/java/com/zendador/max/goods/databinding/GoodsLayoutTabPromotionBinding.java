/*
 * Binds a tab-promotion layout: a ConstraintLayout root with one AppCompatTextView title. inflate
 * creates the view detached, attaches it when asked, and passes it to bind. bind finds the title
 * under title_text and throws a NullPointerException naming that ID when it is absent.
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

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutTabPromotionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as AppCompatTextView, so the view under title_text in this layout has to be one, or
     * the cast in bind fails.
     */
    @NonNull
    public final AppCompatTextView titleText;

    public GoodsLayoutTabPromotionBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatTextView appCompatTextView) {
        super();
        rootView = constraintLayout;
        titleText = appCompatTextView;
    }

    @NonNull
    public static GoodsLayoutTabPromotionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attaching with attachToParent true needs a non-null parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_tab_promotion, viewGroup, false);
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
    public static GoodsLayoutTabPromotionBinding bind(@NonNull View view) {
        // Only one child is checked, so i never changes before the throw.
        int i = ViewIds5.title_text;
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (appCompatTextView != null) {
            // The cast expects a ConstraintLayout root.
            return new GoodsLayoutTabPromotionBinding((ConstraintLayout) view, appCompatTextView);
        }
        // Reached only when title_text is missing from the inflated view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutTabPromotionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

}
