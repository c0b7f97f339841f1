/*
 * Binds a goods-status popup layout: a LinearLayout root with three radio buttons, a radio group
 * and an image. bind finds the five children in a fixed order and throws on the first one missing,
 * so a layout without any of them never yields a binding. The constructor keeps only the root in a
 * field, so callers reach the inner views through getRoot. inflate inflates detached, attaches
 * when asked, then runs bind.
 */
package com.zendador.max.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import unnamed.ViewIds;
import unnamed.ViewIds5;

public final class GoodsLayoutPopupGoodsStatusSelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Receives the five children that bind checked, but assigns only rootView.
     */
    public GoodsLayoutPopupGoodsStatusSelectBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton2,
            @NonNull RadioButton radioButton3,
            @NonNull RadioGroup radioGroup,
            @NonNull AppCompatImageView appCompatImageView) {
        super();
        rootView = linearLayout;
    }

    @NonNull
    public static GoodsLayoutPopupGoodsStatusSelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; with attachToParent true the non-null parent gets the view via addView.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_popup_goods_status_select, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoodsLayoutPopupGoodsStatusSelectBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so on failure it holds exactly the ID not found.
        // Example: if both first buttons exist but status_option_third is missing, i equals
        // status_option_third when the throw runs.
        int i = ViewIds5.status_option_first;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            i = ViewIds5.status_option_second;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
            if (radioButton2 != null) {
                i = ViewIds5.status_option_third;
                RadioButton radioButton3 = (RadioButton) ViewBindings.findChildViewById(view, i);
                if (radioButton3 != null) {
                    // The group is checked after its buttons; the order only decides which missing
                    // ID is reported first.
                    i = ViewIds5.radio_group;
                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                    if (radioGroup != null) {
                        i = ViewIds5.popup_image;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                        if (appCompatImageView != null) {
                            // All five lookups returned non-null here; the cast expects a
                            // LinearLayout root.
                            return new GoodsLayoutPopupGoodsStatusSelectBinding((LinearLayout) view, radioButton, radioButton2, radioButton3, radioGroup, appCompatImageView);
                        }
                    }
                }
            }
        }
        // Every failed check in the nested ifs falls through to this one throw.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutPopupGoodsStatusSelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root stays detached and gets no layout params from a parent.
        return inflate(layoutInflater, null, false);
    }

}
