/*
 * Binds the showcase add-pop layout: a ConstraintLayout root with one plain View and two
 * TextViews. bind finds the three children in order and throws on the first missing one. The
 * constructor stores only the root. inflate inflates detached, attaches when asked, then binds.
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

public final class GoodsLayoutShowcaseAddPopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public GoodsLayoutShowcaseAddPopBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull View view,
            @NonNull TextView textView,
            @NonNull TextView textView2) {
        super();
        rootView = constraintLayout;
    }

    @NonNull
    public static GoodsLayoutShowcaseAddPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached, then added to the parent only when attachToParent is true, which needs a non-null
        // parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_showcase_add_pop, viewGroup, false);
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
    public static GoodsLayoutShowcaseAddPopBinding bind(@NonNull View view) {
        // This child is taken as a plain View, so any widget type with this ID passes without a
        // cast.
        int i = ViewIds5.showcase_view;
        View findChildViewById = ViewBindings.findChildViewById(view, i);
        if (findChildViewById != null) {
            i = ViewIds5.showcase_first_text;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = ViewIds5.showcase_second_text;
                // If the two earlier lookups succeeded but this one fails, i already holds
                // showcase_second_text for the message.
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView2 != null) {
                    // The cast expects a ConstraintLayout root.
                    return new GoodsLayoutShowcaseAddPopBinding((ConstraintLayout) view, findChildViewById, textView, textView2);
                }
            }
        }
        // Names whichever ID was last assigned to i, which is the one not found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutShowcaseAddPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent, so there is no attaching and no parent layout params.
        return inflate(layoutInflater, null, false);
    }

}
