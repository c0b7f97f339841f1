/*
 * Binds a tag-modify popup layout: a LinearLayout root with two radio buttons, a radio group and
 * an image. bind checks the four children in a fixed order and throws a NullPointerException that
 * names the first missing ID. The constructor keeps only the root in a field. inflate inflates
 * detached, attaches when asked, and defers to bind.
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

public final class GoodsLayoutPopupTagModifySelectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Gets the four children that bind verified; only the root is assigned.
     */
    public GoodsLayoutPopupTagModifySelectBinding(
            @NonNull LinearLayout linearLayout,
            @NonNull RadioButton radioButton,
            @NonNull RadioButton radioButton2,
            @NonNull RadioGroup radioGroup,
            @NonNull AppCompatImageView appCompatImageView) {
        super();
        rootView = linearLayout;
    }

    @NonNull
    public static GoodsLayoutPopupTagModifySelectBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated detached; attachToParent true requires a non-null parent.
        View inflate = layoutInflater.inflate(ViewIds.goods_layout_popup_tag_modify_select, viewGroup, false);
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
    public static GoodsLayoutPopupTagModifySelectBinding bind(@NonNull View view) {
        // i follows the current lookup. Example: when tag_option_first and tag_option_second exist
        // but radio_group does not, i equals radio_group at the throw.
        int i = ViewIds5.tag_option_first;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, i);
        if (radioButton != null) {
            i = ViewIds5.tag_option_second;
            RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, i);
            if (radioButton2 != null) {
                i = ViewIds5.radio_group;
                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, i);
                if (radioGroup != null) {
                    // The image is checked last, so it is named only when all three earlier
                    // lookups succeeded.
                    i = ViewIds5.popup_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (appCompatImageView != null) {
                        // The cast expects the layout root to be a LinearLayout.
                        return new GoodsLayoutPopupTagModifySelectBinding((LinearLayout) view, radioButton, radioButton2, radioGroup, appCompatImageView);
                    }
                }
            }
        }
        // The single exit for any missing child; getResourceName turns i into a readable resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static GoodsLayoutPopupTagModifySelectBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

}
