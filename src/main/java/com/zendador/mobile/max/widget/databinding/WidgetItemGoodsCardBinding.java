/*
 * Gives code typed access to the root and seventeen child views of the goods card layout, which
 * covers image, price, sales, coupon, shop, tag and description views. Both entry points end in
 * bind. inflate goes through inflateWithParent, which inflates the layout and optionally attaches
 * it first. bind then looks up nineteen required children in a fixed order. It stops at the first
 * one that is null, and the NullPointerException it throws carries that child's resource name. The
 * constructor simply stores its arguments, so only an instance built by bind is known to reflect
 * the layout.
 */
package com.zendador.mobile.max.widget.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.zendador.max.widget.text.LineSpaceTextView;
import com.youzan.yzimg.YzImgView;

import unnamed.MainLayoutIds;
import unnamed.MainResIds;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the views it was
 * built with for its whole life.
 */
public final class WidgetItemGoodsCardBinding implements ViewBinding {
    /**
     * The top-level view of the card; getRoot returns it and bind obtains it by casting the view
     * passed in.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout priceBar;

    @NonNull
    public final ConstraintLayout infoLayout;

    @NonNull
    public final YzImgView coverImage;

    @NonNull
    public final YzImgView tagImage;

    @NonNull
    public final AppCompatImageView wishImage;

    @NonNull
    public final ConstraintLayout stockLayout;

    @NonNull
    public final FlexboxLayout tagsLayout;

    /**
     * Declared as plain View, so bind accepts whatever view class carries this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView originalPriceText;

    @NonNull
    public final AppCompatTextView salesText;

    @NonNull
    public final AppCompatTextView couponText;

    @NonNull
    public final AppCompatTextView shopText;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final LineSpaceTextView descriptionText;

    /**
     * Takes the root first and then the views in bind's lookup order. Several neighbouring
     * parameters share a type, such as the run of AppCompatTextView arguments, so swapping two of
     * them in the call from bind would still compile but mix up the fields.
     */
    public WidgetItemGoodsCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout priceBar, @NonNull ConstraintLayout infoLayout,
            @NonNull ConstraintLayout extraLayout, @NonNull YzImgView coverImage,
            @NonNull YzImgView tagImage, @NonNull AppCompatImageView wishImage,
            @NonNull ConstraintLayout stockLayout, @NonNull FlexboxLayout tagsLayout,
            @NonNull View divider, @NonNull FrameLayout badgeContainer,
            @NonNull ConstraintLayout extraLayout2, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView originalPriceText,
            @NonNull AppCompatTextView salesText, @NonNull AppCompatTextView extraText,
            @NonNull AppCompatTextView couponText, @NonNull AppCompatTextView shopText,
            @NonNull TextView labelText, @NonNull LineSpaceTextView descriptionText) {
        this.rootView = rootView;
        this.priceBar = priceBar;
        this.infoLayout = infoLayout;
        this.coverImage = coverImage;
        this.tagImage = tagImage;
        this.wishImage = wishImage;
        this.stockLayout = stockLayout;
        this.tagsLayout = tagsLayout;
        this.divider = divider;
        this.badgeContainer = badgeContainer;
        this.titleText = titleText;
        this.priceText = priceText;
        this.originalPriceText = originalPriceText;
        this.salesText = salesText;
        this.couponText = couponText;
        this.shopText = shopText;
        this.labelText = labelText;
        this.descriptionText = descriptionText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetItemGoodsCardBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only supplies layout params here; attaching happens separately below
        // so the returned binding always wraps the inflated card root.
        View root = inflater.inflate(MainLayoutIds.widget_item_goods_card, parent, false);
        if (attachToParent) {
            // Only adds the view when asked; when no attach is requested, the caller owns placing
            // getRoot into a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetItemGoodsCardBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the id of the failing lookup is still available to the
        // error path after a break.
        int id;
        // A missing required child leaves this block for the error below.
        missingId: {
            id = MainResIds.mainResId02;
            // findChildViewById is generic and returns whatever view matches the id, so a view of
            // a different class under this id surfaces as ClassCastException at this assignment
            // rather than as the missing-view error.
            LinearLayout priceBar = ViewBindings.findChildViewById(rootView, id);
            if (priceBar == null) {
                break missingId;
            }

            id = MainResIds.mainResId03;
            ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId05;
            ConstraintLayout extraLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId08;
            YzImgView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId09;
            YzImgView tagImage = ViewBindings.findChildViewById(rootView, id);
            if (tagImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId13;
            AppCompatImageView wishImage = ViewBindings.findChildViewById(rootView, id);
            if (wishImage == null) {
                break missingId;
            }

            id = MainResIds.mainResId16;
            ConstraintLayout stockLayout = ViewBindings.findChildViewById(rootView, id);
            if (stockLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId18;
            FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tagsLayout == null) {
                break missingId;
            }

            id = MainResIds.mainResId19;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = MainResIds.mainResId22;
            FrameLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (badgeContainer == null) {
                break missingId;
            }

            // Casting the root here, between lookups, means a root that is not a ConstraintLayout
            // throws ClassCastException before the remaining lookups run, even if one of them
            // would also be missing.
            ConstraintLayout extraLayout2 = (ConstraintLayout) rootView;

            id = MainResIds.mainResId23;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = MainResIds.mainResId29;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = MainResIds.mainResId28;
            // Lookups follow this listed order rather than the numeric order of the id constants,
            // so when several children are absent, the reported one is the earliest in this
            // sequence.
            AppCompatTextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = MainResIds.mainResId30;
            AppCompatTextView salesText = ViewBindings.findChildViewById(rootView, id);
            if (salesText == null) {
                break missingId;
            }

            id = MainResIds.mainResId31;
            AppCompatTextView extraText = ViewBindings.findChildViewById(rootView, id);
            if (extraText == null) {
                break missingId;
            }

            id = MainResIds.mainResId33;
            AppCompatTextView couponText = ViewBindings.findChildViewById(rootView, id);
            if (couponText == null) {
                break missingId;
            }

            id = MainResIds.mainResId34;
            AppCompatTextView shopText = ViewBindings.findChildViewById(rootView, id);
            if (shopText == null) {
                break missingId;
            }

            id = MainResIds.mainResId35;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = MainResIds.mainResId38;
            // The last required child; a match must be a LineSpaceTextView or the assignment fails
            // with ClassCastException.
            LineSpaceTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups found a view; any null earlier leaves the
            // labeled block via break and skips construction entirely.
            return new WidgetItemGoodsCardBinding((ConstraintLayout) rootView, priceBar, infoLayout,
                    extraLayout, coverImage, tagImage, wishImage, stockLayout, tagsLayout, divider,
                    badgeContainer, extraLayout2, titleText, priceText, originalPriceText,
                    salesText, extraText, couponText, shopText, labelText, descriptionText);
        }
        // getResourceName gives the full package:type/entry name for the id; for example, if only
        // the badge container is absent, the message names the resource behind mainResId22.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WidgetItemGoodsCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout params come from whatever container the caller
        // later adds getRoot to.
        return inflateWithParent(inflater, null, false);
    }
}
