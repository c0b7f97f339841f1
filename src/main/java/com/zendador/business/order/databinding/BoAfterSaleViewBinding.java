/*
 * Binds the after-sale layout to typed view references. inflate() builds the tree from
 * LayoutIds8.bo_after_sale_view and then calls bind(). bind() looks up each required child by id
 * and passes them all to the constructor. If any lookup returns null, binding stops with a
 * NullPointerException that names the missing id, so a returned binding always holds non-null
 * children. getRoot() returns the ConstraintLayout at the top of the tree.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

/**
 * Every field is final and set once in the constructor. The binding therefore keeps the views it
 * was given, even if the tree is later changed.
 */
public final class BoAfterSaleViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final FlexboxLayout flexboxLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView statusText;

    public BoAfterSaleViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull LinearLayout linearLayout, @NonNull YzImgView imageView,
            @NonNull FlexboxLayout flexboxLayout, @NonNull TextView textView,
            @NonNull View spacerView, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView statusText) {
        this.rootLayout = rootLayout;
        this.linearLayout = linearLayout;
        this.imageView = imageView;
        this.flexboxLayout = flexboxLayout;
        this.textView = textView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BoAfterSaleViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for the root, and
        // the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoAfterSaleViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false still lets the parent's layout params
        // apply to the root. Attaching happens separately below, so a true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(LayoutIds8.bo_after_sale_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoAfterSaleViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The lookups run in a fixed order and id is overwritten before each one. For example, if
        // title_text and status_text are both absent, the block breaks at title_text, and only
        // that name appears in the exception.
        missingId: {
            id = ResIds.linear_layout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = ResIds.after_sale_image;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResIds.flexbox_layout;
            FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexboxLayout == null) {
                break missingId;
            }

            id = ResIds.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = ResIds.spacer_view;
            View spacerView = ViewBindings.findChildViewById(rootView, id);
            if (spacerView == null) {
                break missingId;
            }

            id = ResIds.title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResIds.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new BoAfterSaleViewBinding((ConstraintLayout) rootView, linearLayout, imageView,
                    flexboxLayout, textView, spacerView, titleText, subtitleText, statusText);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
