/*
 * Connects the goods row layout to typed view references. inflate turns the layout resource into a
 * view tree and hands its root to bind, which looks up six child views by resource ID and wraps
 * them with the root in a holder of final fields. Callers either inflate a fresh tree or bind one
 * that already exists, then read the public fields instead of searching the tree again. A missing
 * child stops binding with an exception that names the absent ID.
 */
package com.zendador.business.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.LayoutIds8;
import unnamed.ResIds;

public final class BoSelfOrderGoodsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Filled from the view whose ID is ResIds.goodsImage, not from an ID spelled like the field.
     */
    @NonNull
    public final YzImgView image;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView countText;

    /**
     * Stores the views as given, without checking them; bind is the path that ensures each one was
     * actually found.
     */
    public BoSelfOrderGoodsViewBinding(@NonNull ConstraintLayout rootView, @NonNull YzImgView image,
            @NonNull AppCompatTextView nameText, @NonNull LineSpaceTextView descriptionText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.image = image;
        this.nameText = nameText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoSelfOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflater has no parent to build layout params for the root from,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoSelfOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater make layout params from the
        // parent's type without adding the view, so bind always gets the inflated root itself and
        // never the parent.
        View root = inflater.inflate(LayoutIds8.bo_self_order_goods_view, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null or
            // addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoSelfOrderGoodsViewBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The first null lookup breaks out of the labelled block, so id still holds that view's
        // ID. The order is fixed, so when both nameText and countText are absent only the nameText
        // ID is reported.
        missingId: {
            id = ResIds.goodsImage;
            YzImgView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResIds.nameText;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResIds.descriptionText;
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResIds.priceText;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResIds.originalPriceText;
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = ResIds.countText;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout; any other root type throws
            // ClassCastException here, after all six lookups have passed.
            return new BoSelfOrderGoodsViewBinding((ConstraintLayout) rootView, image, nameText,
                    descriptionText, priceText, originalPriceText, countText);
        }
        // Reached only through a break. The numeric ID becomes its resource name, in the
        // package:type/entry form that getResourceName returns, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
