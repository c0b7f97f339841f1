/*
 * Binds a goods item layout built from LayoutIds8.bo_cps_order_goods_view. bind() looks up five
 * children in a fixed order: image, title, description, extra text and price. The first one not
 * found stops binding with a NullPointerException that names its id. Four of the five are kept in
 * fields, alongside the ConstraintLayout root returned by getRoot(). The title field is filled
 * from ResIds.goods_title_text and the description from a LineSpaceTextView.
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

public final class BoCpsOrderGoodsViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final YzImgView imageView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    @NonNull
    public final AppCompatTextView priceText;

    /**
     * Parameters follow the lookup order in bind(), with extraText between descriptionText and
     * priceText. The values are assigned without null checks, so every argument must already be
     * non-null.
     */
    public BoCpsOrderGoodsViewBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull YzImgView imageView, @NonNull AppCompatTextView titleText,
            @NonNull LineSpaceTextView descriptionText, @NonNull AppCompatTextView extraText,
            @NonNull AppCompatTextView priceText) {
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BoCpsOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BoCpsOrderGoodsViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false while inflating so the parent's layout params apply. The later addView,
        // done only when attachToParent is true, requires a non-null parent.
        View root = inflater.inflate(LayoutIds8.bo_cps_order_goods_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoCpsOrderGoodsViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is reassigned before each lookup. For example, if description_text and price_text are
        // both missing, the block breaks at description_text, and only that name is reported.
        missingId: {
            id = ResIds.image_view;
            YzImgView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResIds.goods_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResIds.description_text;
            // This lookup expects a LineSpaceTextView rather than an AppCompatTextView; the
            // matching field keeps that type.
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResIds.extra_text;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = ResIds.price_text;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // at this cast.
            return new BoCpsOrderGoodsViewBinding((ConstraintLayout) rootView, imageView, titleText,
                    descriptionText, extraText, priceText);
        }
        // This line is reached only by a break. getResourceName turns the last id tried into the
        // readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
