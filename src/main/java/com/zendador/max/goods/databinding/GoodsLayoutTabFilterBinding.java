/*
 * Binds a tab-filter layout: a ConstraintLayout root with a Group, three images and a title text.
 * bind finds the five children in a fixed order and throws on the first one missing. The
 * constructor receives all five, but the fields keep the group, the first two images and the text.
 * inflate inflates detached, attaches when asked, then runs bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutTabFilterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group filterGroup;
    @NonNull
    public final AppCompatImageView firstIcon;
    @NonNull
    public final AppCompatImageView secondIcon;
    @NonNull
    public final TextView labelText;

    /**
     * The third image argument is required by bind, but no field is assigned from it.
     */
    public GoodsLayoutTabFilterBinding(
            @NonNull ConstraintLayout constraintLayout,
            @NonNull Group group,
            @NonNull AppCompatImageView appCompatImageView,
            @NonNull AppCompatImageView appCompatImageView2,
            @NonNull AppCompatImageView appCompatImageView3,
            @NonNull TextView textView) {
        super();
        rootView = constraintLayout;
        filterGroup = group;
        firstIcon = appCompatImageView;
        secondIcon = appCompatImageView2;
        labelText = textView;
    }

    @NonNull
    public static GoodsLayoutTabFilterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attachToParent true needs a non-null parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_tab_filter, viewGroup, false);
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
    public static GoodsLayoutTabFilterBinding bind(@NonNull View view) {
        // i tracks each lookup. Example: if filter_group and first_filter_image exist but
        // second_filter_image does not, the throw names second_filter_image.
        int i = ViewIds5.filter_group;
        Group group = (Group) ViewBindings.findChildViewById(view, i);
        if (group != null) {
            i = ViewIds5.first_filter_image;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
            if (appCompatImageView != null) {
                i = ViewIds5.second_filter_image;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (appCompatImageView2 != null) {
                    // third_filter_image has to be present for binding to succeed, even though no
                    // field holds it afterwards.
                    i = ViewIds5.third_filter_image;
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView3 != null) {
                        // The text is found under title_text, the same ID name that the tab-detail
                        // and tab-promotion bindings use.
                        i = ViewIds5.title_text;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView != null) {
                            // All five children are non-null; the cast expects a ConstraintLayout
                            // root.
                            return new GoodsLayoutTabFilterBinding((ConstraintLayout) view, group, appCompatImageView, appCompatImageView2, appCompatImageView3, textView);
                        }
                    }
                }
            }
        }
        // The single exit for any missing child, named through getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutTabFilterBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root stays detached.
        return inflate(layoutInflater, null, false);
    }

}
